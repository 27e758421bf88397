/*
 * Walks the repair request wizard under Robolectric with a local BackendServer. RepairInfoActivity
 * shows one fragment at a time in R.id.root; step waits for the expected fragment type there and
 * returns its view, which each caller binds with the matching generated binding. fillTheForm fills
 * the first screen through its detail screens and presses Next, walkTheRoute goes through the
 * following screens, and submit confirms the final check. Each test adds its own branch between
 * these, such as the store map, the pick-up day, a photo or a server error. Every helper expects
 * the screen the previous one left showing, and top binds the first screen again each time it is
 * needed.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormScreenBinding2
import databinding.FragmentRepairInfoDetailListBinding
import databinding.FragmentRepairInfoDetailPurchaseTimeBinding
import databinding.FragmentRepairSelectOrderHistoryBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityRepairTermsBinding
import jp.co.alvador.snowpeak.databinding.DialogRepairNotHandleLiquidFuelBinding
import jp.co.alvador.snowpeak.databinding.DialogRepairStoreMapBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailBringInStoreBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailAddressBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailImageBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailLastCheckBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailNextUseOnBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailPickUpBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailProcedureBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailProductBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailStateBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailTextBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailUsageCountBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairSelectSubCategoriesBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairTabBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairedInfoDetailAddressLocalBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.openMyPagePage
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.testing.windowY
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import jp.co.alvador.snowpeak.ui.activity.RepairTermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.NumberFormat
import java.util.Locale

/** A new repair request, from the repair tab's start button through the terms, the form and its route to the final check. */
@RunWith(RobolectricTestRunner::class)
class RepairWizardTest {
  /**
   * The Robolectric application. It builds intents, grants permissions, supplies the location and
   * content services and reads strings.
   */
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun aRequestSentByDeliveryIsRegisteredAndTheRepairListShowsIt() {
    BackendServer().use {
      logIn()
      val info = openWizardFromTheRepairTab()
      // Each empty row names its field and scrolls onto the screen above Next, which stands at the bottom.
      val form = top(info)
      // These are the six rows of the first screen that must be filled. Their hints must read in
      // this order.
      val rows = listOf(form.requestGroupContent, form.handOverContent, form.repairProductsContent, form.repairMemoContent, form.repairPhoneNumberContent, form.repairAddressContent)
      assertEquals(listOf("Request type", "Delivery method", "Item", "Details of the problem", "Contact phone", "Return address"), rows.map { it.hint.toString() })
      assertTrue("Photos and videos" in visibleTexts(form.photoViewContent1))
      for (row in rows) {
        // requestRectangleOnScreen scrolls the row into view. Comparing window positions then
        // checks that the row's bottom edge is not below the top of Next.
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        assertTrue(row.hint.toString(), windowY(row) + row.height <= windowY(form.repairInfoFooterButton))
      }
      // SEND is row 0 of the delivery list, and Tents picks row 1 of the category list.
      fillTheForm(info, delivery = SEND, category = "Tents")
      walkTheRoute(info)
      // submit returns the final check's view, kept from before the confirmation, so these texts
      // are the summary of what was sent.
      assertTrue(visibleTexts(submit(info)).containsAll(listOf("Repair", "Send", "Tents", "1-5 times", "Torn")))
      step(info, RepairCompleteFragment::class.java)

      val tab = FragmentRepairTabBinding.bind(openRepairTab().requireView())
      // The tab loads again after the request. It must list the new repair number with the
      // received status.
      idleUntil { visibleTexts(tab.root).containsAll(listOf("Repair No.R-0503", "Received")) }
    }
  }

  @Test
  fun aRequestBroughtInNamesTheStoreChosenOnTheStoreMap() {
    BackendServer().use {
      logIn()
      // The store map asks for coarse location from the network provider. The permission and a
      // simulated fix are in place before the wizard starts.
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
      shadowOf(app.getSystemService(LocationManager::class.java)).run {
        setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 35.68; longitude = 139.76 })
      }
      val info = launch(Intent(app, RepairInfoActivity::class.java)) as RepairInfoActivity
      fillTheForm(info, delivery = BRING_IN, category = "Tents")
      walkTheRoute(info)
      val bringIn = FragmentRepairInfoDetailBringInStoreBinding.bind(step(info, RepairInfoBringInStoreFragment::class.java))
      // Next on the bring-in step stays disabled until a store has been chosen.
      assertFalse(bringIn.nextButton.isEnabled)
      click(bringIn.footerLabelTwo)
      // The store map is started for a result. Robolectric does not run it, so its intent is
      // launched here by hand.
      val request = shadowOf(info).nextStartedActivityForResult
      val map = launch(request.intent) as FragmentActivity
      var stores: RecyclerView? = null
      // The store list sits in one of the map's fragments. The wait takes the first fragment whose
      // view has the RecyclerView.
      idleUntil { stores = map.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }; stores != null }
      clickRow(stores!!, 0)
      var chosen: View? = null
      // Tapping a store shows a dialog fragment tagged RepairStoreMapDialog. Its button sets the
      // map activity's result.
      idleUntil { chosen = shownDialog(map, "RepairStoreMapDialog")?.view; chosen != null }
      click(DialogRepairStoreMapBinding.bind(chosen!!).button)
      // The map's result code and intent are handed back to the wizard as the answer to its
      // request, and the step then enables Next.
      shadowOf(info).receiveResult(request.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
      idleUntil { bringIn.nextButton.isEnabled }
      click(bringIn.nextButton)
      assertTrue(visibleTexts(submit(info)).contains("Riverside store"))
      step(info, RepairCompleteFragment::class.java)
    }
  }

  @Test
  fun aBudgetChosenOnTheProcedureStepIsReadInTheDefaultLocalesNumberFormat() {
    // The previous default locale is restored in finally, so later tests keep their own number
    // format.
    val locale = Locale.getDefault()
    Locale.setDefault(Locale.GERMANY) // the budgets read "2.000", "3.000", ...
    try {
      BackendServer().use {
        logIn()
        val info = launch(Intent(app, RepairInfoActivity::class.java)) as RepairInfoActivity
        fillTheForm(info, delivery = SEND, category = "Tents")
        walkTheRoute(info, startNow = true)
        // The budget was shown as German-grouped text, yet the summary reads it as the amount
        // 2000.
        assertTrue(visibleTexts(submit(info)).contains("Repair without asking if it costs up to ¥2000"))
        step(info, RepairCompleteFragment::class.java)
      }
    } finally {
      Locale.setDefault(locale)
    }
  }

  @Test
  fun aFormTheServerRejectsShowsItsErrorsOnTheFinalCheck() {
    BackendServer().use {
      logIn()
      val info = launch(Intent(app, RepairInfoActivity::class.java)) as RepairInfoActivity
      // Shirts is row 7 of the category list. The server rejects this category when the form is
      // sent.
      fillTheForm(info, delivery = SEND, category = "Shirts")
      walkTheRoute(info)
      submit(info)
      // The server's message for the category shows in a dialog, and the wizard remains on the
      // final check instead of moving on.
      idleUntil { "Items of this category are not repaired by the service centre." in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView) }
      assertTrue(info.supportFragmentManager.findFragmentById(R.id.root) is RepairInfoDetailFragment3)
    }
  }

  @Test
  fun aPickUpRequestAsksForTheDayAndAddressOfThePickUp() {
    BackendServer().use {
      logIn()
      val info = launch(Intent(app, RepairInfoActivity::class.java)) as RepairInfoActivity
      fillTheForm(info, delivery = PICK_UP, category = "Lanterns")
      walkTheRoute(info)
      // PICK_UP is delivery row 2, which adds the pick-up step after the route.
      val pickUp = FragmentRepairInfoDetailPickUpBinding.bind(step(info, RepairPickUpFragment::class.java))
      assertFalse(pickUp.nextButton.isEnabled)
      // Choosing the first day row is what enables Next.
      clickRow(pickUp.recycler, 0)
      click(pickUp.nextButton)
      // The summary shows the chosen day followed by its time slot.
      assertTrue(visibleTexts(submit(info)).any { it.endsWith(" Morning") })
      step(info, RepairCompleteFragment::class.java)
    }
  }

  @Test
  fun anOrderedItemWithAPickedPhotoIsSentWithThePhotoUploaded() {
    BackendServer().use {
      logIn()
      val info = launch(Intent(app, RepairInfoActivity::class.java)) as RepairInfoActivity
      // A null category chooses the item from the member's orders. photo adds an image to the
      // first photo slot.
      fillTheForm(info, delivery = SEND, category = null, photo = true)
      // With purchaseHistory set, the route skips the purchase time step.
      walkTheRoute(info, purchaseHistory = true)
      assertTrue(visibleTexts(submit(info)).contains("Steel mug"))
      step(info, RepairCompleteFragment::class.java)
      // The request names the photo as the stand-in stored it.
      assertEquals("media1.jpg", info.getPostModel().media?.single()?.originalFilename)
    }
  }

  @Test
  fun aPhoneNumberTheServerCannotFormatIsRefused() {
    BackendServer().use {
      logIn()
      val info = launch(Intent(app, RepairInfoActivity::class.java)) as RepairInfoActivity
      // The phone row opens the text screen, where an unformattable number is saved.
      click(top(info).repairPhoneNumberContent)
      typeAndSave(info, "12345")
      // The refusal appears as a dialog with the contact phone error title, and the text screen
      // stays in R.id.root.
      idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
      assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.repair_contact_tel_error_title)))
      assertTrue(info.supportFragmentManager.findFragmentById(R.id.root) is RepairInfoDetailTextFragment)
    }
  }

  @Test
  fun aReturnAddressRegisteredOnTheAddressStepIsChosenAndShownCheckedThere() {
    BackendServer().use {
      logIn()
      val info = openWizardFromTheRepairTab()
      click(top(info).repairAddressContent)
      // The address step's footer opens the entry form for a new address.
      click(FragmentRepairInfoDetailAddressBinding.bind(step(info, RepairInfoDetailAddressFragment::class.java)).repairInfoDetailFooter)
      val entry = FragmentRepairedInfoDetailAddressLocalBinding.bind(step(info, RepairAddressDetailFragment::class.java))
      // The inputs are filled by binding id. With all of them set, the entry button is enabled.
      entry.thirdInput.setText("Taro")
      entry.fourthInput.setText("Yamada")
      entry.fifthInput.setText("1500001")
      entry.secondInput.setText("Shibuya 1-2-3")
      entry.sixthInput.setText("09012345678")
      assertTrue(entry.button.isEnabled)
      click(entry.button)
      val address = FragmentRepairInfoDetailAddressBinding.bind(step(info, RepairInfoDetailAddressFragment::class.java))
      // After saving, the new address appears on the address step. Tapping it chooses it for the
      // first screen's row.
      idleUntil { address.repairInfoDetailLocalAddress.visibility == View.VISIBLE }
      click(address.repairInfoDetailLocalAddress)
      idleUntil { "Shibuya 1-2-3" in top(info).repairAddressContent.text }
      click(top(info).repairAddressContent)
      // Before the row held radioTakeRepair, opening the step again crashed.
      assertTrue(step(info, RepairInfoDetailAddressFragment::class.java).findViewById<RadioButton>(R.id.radioTakeRepair).isChecked)
    }
  }

  /** The repair tab's start button (scrolled onto the page below the lists), the liquid fuel notice and the terms (Start is enabled once the page is scrolled). */
  private fun openWizardFromTheRepairTab(): RepairInfoActivity {
    // Opens the repair tab and waits for its lists, so the start button's position is measured on
    // the loaded page.
    val tab = openRepairTab()
    val repairs = FragmentRepairTabBinding.bind(tab.requireView())
    idleUntil { "Lanterns" in visibleTexts(repairs.recentList) }
    val start = repairs.actionButton
    start.requestRectangleOnScreen(Rect(0, 0, start.width, start.height), true)
    // This is the button's top relative to the scroll view after scrolling. For example, a top of
    // 300 with a height of 48 fits inside a scroll view 600 high.
    val top = windowY(start) - windowY(repairs.scroll)
    assertTrue("Request a repair at $top of ${repairs.scroll.height}", top >= 0 && top + start.height <= repairs.scroll.height)
    click(start)
    var notice: Fragment? = null
    // The liquid fuel notice is a child fragment of the tab. The first child fragment that has a
    // view is taken.
    idleUntil { notice = tab.childFragmentManager.fragments.firstOrNull { it.view != null }; notice != null }
    assertTrue(visibleTexts(notice!!.requireView()).contains("This repair shop cannot handle liquid-fuel products."))
    click(DialogRepairNotHandleLiquidFuelBinding.bind(notice!!.requireView()).dialogActionButton)
    // The notice's button starts the terms activity. The intent is checked before the activity is
    // launched.
    val terms = launch(nextStarted()!!.also { assertEquals(RepairTermsActivity::class.java.name, it.component?.className) })
    // The terms page is the first child of the content view, so its binding is made from that
    // child.
    val page = ActivityRepairTermsBinding.bind(terms.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    assertFalse(page.actionButton.isEnabled)
    // Start is disabled before the web view is scrolled. Scrolling to 400 is what enables it.
    page.webView.scrollTo(0, 400)
    click(page.actionButton)
    // Start begins the wizard, and the launched RepairInfoActivity is returned for the steps.
    return launch(nextStarted()!!) as RepairInfoActivity
  }

  /** Fills the first screen through its detail screens: request type, delivery, item (by category, or ordered when [category] is null), notes, phone, return address. */
  private fun fillTheForm(info: RepairInfoActivity, delivery: Int, category: String?, photo: Boolean = false) {
    // The wait repeats while getCodeTableModel throws. The list screens below read their rows from
    // the code table.
    idleUntil { runCatching { info.getCodeTableModel() }.isSuccess }
    click(top(info).requestGroupContent)
    // Request type and delivery share RepairInfoDetailFragment4's list. The first request type row
    // is chosen.
    clickRow(FragmentRepairInfoDetailListBinding.bind(step(info, RepairInfoDetailFragment4::class.java)).repairInfoDetailList, 0)
    click(top(info).handOverContent)
    val methods = FragmentRepairInfoDetailListBinding.bind(step(info, RepairInfoDetailFragment4::class.java)).repairInfoDetailList
    // The three delivery rows must be bound before their texts are read by child index.
    idleUntil { methods.childCount == 3 }
    // Each way of handing the item over reads with its own description.
    listOf(listOf("Send", "Send it by post"), listOf("Bring in", "Bring it to a store"), listOf("Pick up", "Have it picked up"))
      .forEachIndexed { i, row -> assertTrue(visibleTexts(methods.getChildAt(i)).containsAll(row)) }
    // delivery is a row index: SEND 0, BRING_IN 1 or PICK_UP 2.
    clickRow(methods, delivery)
    click(top(info).repairProductsContent)
    val product = FragmentRepairInfoDetailProductBinding.bind(step(info, RepairInfoDetailFragment2::class.java))
    // The product step offers both ways of choosing an item, in this order.
    assertEquals(listOf("Choose from my orders", "Choose by category"), visibleTexts(product.root).filter { it.startsWith("Choose") })
    if (category == null) {
      click(product.repairProductExist)
      // The first order in the history is chosen, and its item names the request.
      clickRow(FragmentRepairSelectOrderHistoryBinding.bind(step(info, RepairSelectOrderHistoryFragment::class.java)).recyclerView, 0)
    } else {
      click(product.repairProductNotExist)
      // indexOf looks up the row in CATEGORY_ROWS. A category missing from that list would give
      // -1.
      clickRow(FragmentRepairSelectSubCategoriesBinding.bind(step(info, RepairSubCategoryFragment::class.java)).list, CATEGORY_ROWS.indexOf(category))
    }
    click(top(info).repairMemoContent)
    typeAndSave(info, "Seam torn at the door")
    click(top(info).repairPhoneNumberContent)
    typeAndSave(info, "09012345678")
    // The saved 09012345678 comes back hyphenated as 090-1234-5678 once it is formatted.
    idleUntil { top(info).repairPhoneNumberContent.text.toString() == "090-1234-5678" }
    click(top(info).repairAddressContent)
    // The first registered address is chosen as the return address.
    clickRow(FragmentRepairInfoDetailAddressBinding.bind(step(info, RepairInfoDetailAddressFragment::class.java)).listView, 0)
    if (photo) pickPhoto(info)
    // With every row filled, Next must be enabled. Pressing it leaves the first screen for the
    // route.
    assertTrue(top(info).repairInfoFooterButton.isEnabled)
    click(top(info).repairInfoFooterButton)
  }

  /** A repair's steps: purchase time (forgotten; asked only without an order), next use (no plan), accessories, condition, procedure (after the estimate, or [startNow] within the first budget), usage count. */
  private fun walkTheRoute(info: RepairInfoActivity, purchaseHistory: Boolean = false, startNow: Boolean = false) {
    if (!purchaseHistory) {
      // Purchase time is asked only when the item was not chosen from the member's orders.
      val purchase = FragmentRepairInfoDetailPurchaseTimeBinding.bind(step(info, RepairInfoPurchaseTimeFragment::class.java))
      click(purchase.contentLayout)
      click(purchase.actionButton)
    }
    val nextUse = FragmentRepairInfoDetailNextUseOnBinding.bind(step(info, RepairInfoNextUseOnFragment::class.java))
    click(nextUse.layoutTwo)
    click(nextUse.nextButton)
    click(FormScreenBinding2.bind(step(info, AccessoryFragment::class.java)).actionSubmit)
    val condition = FragmentRepairInfoDetailStateBinding.bind(step(info, RepairInfoDetailFragment5::class.java))
    // The second row of the condition list is chosen. Its action button then moves on to the
    // procedure step.
    clickRow(condition.recyclerView, 1)
    click(condition.actionButton)
    val procedure = FragmentRepairInfoDetailProcedureBinding.bind(step(info, RepairInfoProcedureFragment::class.java))
    // panelLayout means start within a budget and shows the budget spinner. contentLayout means
    // wait for the estimate.
    click(if (startNow) procedure.panelLayout else procedure.contentLayout)
    // The expected value is 2000 formatted in the current default locale, so this check holds
    // under the German locale the budget test sets.
    if (startNow) assertEquals(NumberFormat.getNumberInstance().format(2000), procedure.spinner.selectedItem)
    click(procedure.button)
    val usage = FragmentRepairInfoDetailUsageCountBinding.bind(step(info, RepairUsageCountFragment::class.java))
    // The first usage count row is chosen before Next moves to the final check.
    clickRow(usage.commentList, 0)
    click(usage.nextButton)
  }

  /** Sends the final check (and its confirmation); returns the check's view. */
  private fun submit(info: RepairInfoActivity): View {
    // The final check's root is kept before Next is tapped, so its texts can still be read after
    // the confirmation.
    val check = FragmentRepairInfoDetailLastCheckBinding.bind(step(info, RepairInfoDetailFragment3::class.java))
    val shown = check.root
    click(check.nextButton)
    (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    return shown
  }

  /** The first photo slot: the gallery is chosen and the system's picker (supplied here) returns a photo. */
  private fun pickPhoto(info: RepairInfoActivity) {
    click(top(info).photoViewContent1)
    val image = FragmentRepairInfoDetailImageBinding.bind(step(info, RepairInfoDetailImageFragment::class.java))
    // Tapping the image slot opens a list dialog of photo sources.
    click(image.image)
    val sources = ShadowDialog.getLatestDialog() as android.app.AlertDialog
    // Item 2 is selected, which the doc calls the gallery, and OK confirms it.
    sources.listView.performItemClick(null, 2, 2)
    sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    var picker: ShadowActivity.IntentForResult? = null
    // The wizard starts the picker for a result. The wait takes that request so the answer can be
    // sent back to it.
    idleUntil { picker = shadowOf(info).nextStartedActivityForResult; picker != null }
    val file = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tent.jpg").apply { parentFile!!.mkdirs() }
    // An 8x8 bitmap is compressed to JPEG at quality 90, so the file holds decodable image bytes.
    file.writeBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
    // The URI comes from the app's FileProvider authority, so the wizard receives a content URI.
    val photo = FileProvider.getUriForFile(app, "jp.co.alvador.snowpeak.provider", file)
    // The provider's own file descriptors can't be closed on this JVM (java.io is not opened to Robolectric): the file is read directly.
    listOf(app, info).forEach { shadowOf(it.contentResolver).registerInputStreamSupplier(photo) { file.inputStream() } }
    // The picker's answer is RESULT_OK with the photo's URI as its data.
    shadowOf(info).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(photo))
    idleUntil { image.imageDelete.visibility == View.VISIBLE && image.saveButton.isEnabled } // Save stands enabled in the layout; Delete shows once the photo is taken in
    click(image.saveButton)
    // Saving stores the URI's string in slot 0 of the model's imageUri. The test waits until it
    // equals the photo's URI.
    idleUntil { info.getModel().imageUri[0] == photo.toString() }
  }

  /**
   * Writes the text into the text detail screen and saves it. The screen must already be opened by
   * tapping a row, since step waits for it.
   */
  private fun typeAndSave(info: RepairInfoActivity, text: String) {
    val form = FragmentRepairInfoDetailTextBinding.bind(step(info, RepairInfoDetailTextFragment::class.java))
    form.editTextView.setText(text)
    click(form.saveButton)
  }

  /**
   * Binds the first screen again on every call, after waiting until RepairInfoFragment is back in
   * R.id.root, so each use sees the fragment's current view.
   */
  private fun top(info: RepairInfoActivity) = FragmentRepairInfoBinding.bind(step(info, RepairInfoFragment::class.java))

  /** Waits until the wizard shows a [type] screen; returns its view. */
  private fun step(info: FragmentActivity, type: Class<out Fragment>): View {
    var shown: Fragment? = null
    idleUntil { shown = info.supportFragmentManager.findFragmentById(R.id.root); type.isInstance(shown) && shown!!.view != null }
    return shown!!.requireView()
  }

  /**
   * Waits until the adapter holds more than position items, scrolls there, waits for the row to
   * bind and then taps its item view. Position 0 needs at least one item.
   */
  private fun clickRow(list: RecyclerView, position: Int) {
    idleUntil { (list.adapter?.itemCount ?: 0) > position }
    list.scrollToPosition(position)
    idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    click(list.findViewHolderForAdapterPosition(position)!!.itemView)
  }

  /** Opens MainActivity's My Page tab and its repair page (the pager's third page). */
  private fun openRepairTab(): RepairTabFragment = openMyPagePage(2, RepairTabFragment::class.java)


  /**
   * These are row indices, so they track the order of the lists the screens show.
   */
  private companion object {
    /** The rows of the delivery methods (the stand-in's code table) and of the category list (headers included). */
    const val SEND = 0
    const val BRING_IN = 1
    const val PICK_UP = 2
    // The indices count header rows too: Tents is 1, Lanterns 2 and Shirts 7.
    val CATEGORY_ROWS = listOf("Camp", "Tents", "Lanterns", "Accessory", "Men", "Jackets", "Women", "Shirts", "Kids")
  }
}
