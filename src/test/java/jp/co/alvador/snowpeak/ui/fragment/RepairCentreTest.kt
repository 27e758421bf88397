/*
 * Drives the repair screens under Robolectric against a local BackendServer that is seeded from
 * JSON. Each test logs in, opens My Page's repair tab or a record's detail activity, waits with
 * idleUntil for the loaded texts, and then taps through approval, the completed list or the
 * questionnaire. To change the data, a test reads the default repairs.json, edits it with
 * JSONObject and passes the copy to BackendServer.copyData before the server starts. Started
 * activities are taken from nextStarted through waitForStart and launched by the helpers. Approval
 * always runs consentOnDiagnosisTab first and then confirm, because confirm expects the consent
 * button to be already bound.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentQuestionnaireBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairKarteDetailBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairedListBinding
import jp.co.alvador.snowpeak.databinding.FragmentRepairTabBinding
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.MEMBER
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.openMyPagePage
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.testing.windowY
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.QuestionnaireActivity
import jp.co.alvador.snowpeak.ui.activity.RepairKarteDetailActivity
import jp.co.alvador.snowpeak.ui.activity.RepairedListActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** My Page's repair tab, a record's detail and its estimate approval; the questionnaire of a returned repair. */
@RunWith(RobolectricTestRunner::class)
class RepairCentreTest {
  /**
   * The Robolectric application. It builds the detail intents and reads string resources for the
   * questionnaire button.
   */
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun repairTabListsTheRecordsAndTheEstimateIsApprovedOnTheDiagnosisTab() {
    // The server answers only inside use. Every request the screens make must be awaited before
    // the block ends.
    BackendServer().use {
      logIn()
      val tab = FragmentRepairTabBinding.bind(openRepairTab().requireView())
      // The recent list fills asynchronously. The other texts on the tab are checked only once a
      // known title has appeared in it.
      idleUntil { "Lanterns" in visibleTexts(tab.recentList) }
      assertTrue(visibleTexts(tab.root).containsAll(listOf("Tents", "Awaiting approval", "Repairs take about three weeks this season.")))

      // Tapping the first row of itemList starts the detail activity. waitForStart takes that
      // intent, and openDetail launches it and binds its fragment.
      click(tab.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
      val detail = openDetail(waitForStart())
      idleUntil { "R-0501" in visibleTexts(detail.root) }
      assertTrue(visibleTexts(detail.root).contains("We are checking the item."))
      // The record entry is a RecyclerView inside the pager, found by id. Its lower rows are not
      // bound until the list is scrolled.
      val entry = detail.pager.findViewById<RecyclerView>(R.id.recyclerView)
      // Each poll scrolls another 200 pixels, so rows further down get bound, and then reads the
      // texts again until the purchase text shows.
      idleUntil { "2023年05月頃" in visibleTexts(entry).also { entry.scrollBy(0, 200) } } // bought in May 2023, further down the entry

      // Confirming the consent restarts the detail activity. The next lines open that new start to
      // see the record's changed status.
      confirm(consentOnDiagnosisTab(detail))

      val reopened = openDetail(waitForStart())
      idleUntil { "Repairing" in visibleTexts(reopened.root) }
    }
  }

  @Test
  fun repairTabShowsTheEmptyStateWithoutRecordsAndItsErrorViewWhenTheServerIsGone() {
    // Renaming the record owner in the JSON moves every record to another user, so the logged-in
    // member's tab gets an empty answer.
    val none = BackendServer.defaultData.resolve("repairs.json").readText().replace("\"camper@example.com\"", "\"nobody\"")
    BackendServer(BackendServer.copyData("repairs", none)).use {
      logIn()
      val empty = FragmentRepairTabBinding.bind(openRepairTab().requireView())
      // Polling on the visibility change tells when the answer has arrived, because the layout
      // starts with both sections visible.
      idleUntil { empty.sectionB.visibility == View.GONE } // both sections stand visible in the layout; the answer hides one
      assertEquals(View.VISIBLE, empty.sectionD.visibility)
    }

    // This runs after use has closed the server, so the tab's request fails and the error state is
    // shown.
    val failed = FragmentRepairTabBinding.bind(openRepairTab().requireView())
    idleUntil { failed.card.visibility == View.GONE } // the error header stands visible in the layout; the failure hides the card
    assertEquals(View.VISIBLE, failed.header.root.visibility)
  }

  @Test
  fun seeAllListsTheCompletedRepairsAPageAtATimeAndOpensARecord() {
    // 21 returned repairs: the list's pages hold 20.
    val data = JSONObject(BackendServer.defaultData.resolve("repairs.json").readText())
    // The member's records are an array under users. Record 1 is taken as the returned repair and
    // copied.
    val records = data.getJSONObject("users").getJSONArray(MEMBER)
    val returned = records.getJSONObject(1).toString()
    // A fresh JSONObject for each id keeps the twenty copies separate. Their repair numbers run
    // R-0601 to R-0620, so together with the original there are 21 rows and the last one can be
    // identified.
    for (id in 601..620) records.put(JSONObject(returned).put("repair_id", id).apply { getJSONObject("entry").put("repair_num", "R-0$id") })
    BackendServer(BackendServer.copyData("repairs", data.toString())).use {
      logIn()
      val tab = FragmentRepairTabBinding.bind(openRepairTab().requireView())
      idleUntil { "Lanterns" in visibleTexts(tab.recentList) }
      // The heading starts the completed-repairs list, which launch opens as a FragmentActivity.
      click(tab.heading)
      val all = launch(waitForStart()) as FragmentActivity
      assertEquals(RepairedListActivity::class.java.name, all.componentName.className)

      var history: Fragment? = null
      // The list fragment is attached after launch. The wait ends only when the fragment in
      // R.id.content exists and has a view.
      idleUntil { history = all.supportFragmentManager.findFragmentById(R.id.content); history?.view != null }
      val list = FragmentRepairedListBinding.bind(history!!.requireView()).list
      // The first page holds 20 rows. Scrolling to position 19, the last of them, loads the next
      // page, which raises the count to 21.
      idleUntil { list.adapter!!.itemCount == 20 }
      list.scrollToPosition(19)
      idleUntil { list.adapter!!.itemCount == 21 }
      list.scrollToPosition(20)
      // A view holder exists only after the list has laid the row out, so the click waits for
      // position 20 to bind.
      idleUntil { list.findViewHolderForAdapterPosition(20) != null }
      click(list.findViewHolderForAdapterPosition(20)!!.itemView)
      val record = openDetail(waitForStart())
      // Position 20 is the last copy added, so its detail shows R-0620.
      idleUntil { "R-0620" in visibleTexts(record.root) }
    }
  }

  @Test
  fun theResultTabShowsAResultPaidByAMeansMissingFromThePaymentTable() {
    val data = JSONObject(BackendServer.defaultData.resolve("repairs.json").readText())
    // The payment table lists code 1 only.
    data.getJSONObject("users").getJSONArray(MEMBER).getJSONObject(1).getJSONObject("result").put("pay_means_code", 2)
    BackendServer(BackendServer.copyData("repairs", data.toString())).use {
      logIn()
      val detail = openDetail(RepairKarteDetailActivity.newIntent(app, RepairId(502)))
      // Setting currentItem has effect only once the pager has an adapter, so the test waits for
      // it first.
      idleUntil { detail.pager.adapter != null }
      // Page index 2 of the detail pager is the result tab, counting from 0.
      detail.pager.currentItem = 2
      idleUntil { visibleTexts(detail.root).containsAll(listOf("Glass exchanged.", "Thank you for waiting.")) }
    }
  }

  @Test
  fun approvingARecordNoLongerAwaitingApprovalShowsTheErrorDialog() {
    BackendServer().use {
      logIn()
      // The same record open twice: approved on the second screen, the first one's consent is answered 409.
      val first = consentOnDiagnosisTab(openDetail(RepairKarteDetailActivity.newIntent(app, RepairId(501))))
      confirm(consentOnDiagnosisTab(openDetail(RepairKarteDetailActivity.newIntent(app, RepairId(501)))))
      // The approval on the second screen starts the detail activity again. That start is taken
      // here, so the nextStarted check below sees only what the first confirm causes.
      assertEquals(RepairKarteDetailActivity::class.java.name, waitForStart().component?.className)

      confirm(first)
      // The refused consent shows the network error dialog and starts nothing, which is why
      // nextStarted is null.
      idleUntil { "ネットワークエラー" in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView) }
      assertEquals(null, nextStarted())
    }
  }

  @Test
  fun questionnaireIsPostedForAReturnedRepairAndNotWhileIncomplete() {
    BackendServer().use {
      logIn()
      val detail = openDetail(RepairKarteDetailActivity.newIntent(app, RepairId(502)))
      idleUntil { detail.questionButton.text == app.getString(R.string.repair_enq) } // the layout shows the button before the record loads
      click(detail.questionButton)
      val started = waitForStart()
      assertEquals(QuestionnaireActivity::class.java.name, started.component?.className)

      val activity = launch(started) as FragmentActivity
      // The questionnaire fragment sits in android.R.id.content, whereas the detail fragment sits
      // in R.id.content.
      val form = FragmentQuestionnaireBinding.bind(activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView())
      idleUntil { "5 : Excellent" in form.subtitle.text }
      // Three of the four questions are answered with 4. Post stays disabled while the fourth is
      // still unanswered.
      listOf(form.question1, form.question2, form.question3).forEach { radios(it.radioGroup).first { b -> b.text == "4" }.performClick() }
      assertFalse(form.post.isEnabled)

      // The fourth question lies below the first screenful: the form scrolls it onto the screen above Post.
      val q4 = form.question4.radioGroup.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
      assertTrue(windowY(q4) + q4.height <= windowY(form.post))
      radios(form.question4.radioGroup).first { it.text == "5" }.performClick()
      assertTrue(form.post.isEnabled)
      click(form.post)
      // Posting replaces the form with RepairCompleteFragment in the same container.
      idleUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) is RepairCompleteFragment }

      // Reopening the answered record shows the thank-you text, and the questionnaire button is
      // disabled.
      val again = openDetail(RepairKarteDetailActivity.newIntent(app, RepairId(502)))
      idleUntil { "Thank you for answering the survey." in visibleTexts(again.root) }
      assertFalse(again.questionButton.isEnabled)
    }
  }

  /** Opens MainActivity's My Page tab and its repair page (the pager's third page). */
  private fun openRepairTab(): RepairTabFragment = openMyPagePage(2, RepairTabFragment::class.java)

  /**
   * Checks that the intent targets the detail activity, launches it and waits until the fragment
   * in R.id.content has a view, then returns its binding. Callers pass either intents taken by
   * waitForStart or intents built with newIntent.
   */
  private fun openDetail(intent: Intent): FragmentRepairKarteDetailBinding {
    assertEquals(RepairKarteDetailActivity::class.java.name, intent.component?.className)
    val activity = launch(intent) as FragmentActivity
    var fragment: Fragment? = null
    idleUntil { fragment = activity.supportFragmentManager.findFragmentById(R.id.content); fragment?.view != null }
    return FragmentRepairKarteDetailBinding.bind(fragment!!.requireView())
  }

  /** Shows the record's diagnosis tab and returns its consent button. */
  private fun consentOnDiagnosisTab(detail: FragmentRepairKarteDetailBinding): Button {
    // Before the record loads the pager has no adapter, and so no diagnosis page to select.
    idleUntil { detail.pager.adapter != null }
    detail.pager.currentItem = 1
    var consent: Button? = null
    // The diagnosis rows bind after the page is shown, so the search repeats until it finds a
    // consent button.
    idleUntil { consent = findConsent(detail.root); consent != null }
    return consent!!
  }

  /** Taps [consent] and OK in its confirmation dialog. */
  private fun confirm(consent: Button) {
    // The tap opens a confirmation AlertDialog. It is the latest dialog, and its positive button
    // gives consent.
    click(consent)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
  }

  /**
   * Searches depth-first for the consent button. Inside a RecyclerView it checks only the bound
   * children, by id; elsewhere it recurses through each ViewGroup. The first match wins, and null
   * means no such row is bound yet.
   */
  private fun findConsent(view: View): Button? = when (view) {
    is RecyclerView -> (0 until view.childCount).firstNotNullOfOrNull { view.getChildAt(it).findViewById<Button>(R.id.pair_action_button) }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findConsent(view.getChildAt(it)) }
    else -> null
  }

  /**
   * Collects every RadioButton under the view in child order, flattening nested groups. A leaf
   * view that is not a RadioButton adds nothing.
   */
  private fun radios(view: View): List<RadioButton> = when (view) {
    is RadioButton -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
    else -> emptyList()
  }


  /**
   * Polls nextStarted until an intent arrives. The elvis keeps the first intent once one is taken.
   * Each call consumes one start, so calls must follow the actions that cause them, in order.
   */
  private fun waitForStart(): Intent {
    var intent: Intent? = null
    idleUntil { intent = intent ?: nextStarted(); intent != null }
    return intent!!
  }
}
