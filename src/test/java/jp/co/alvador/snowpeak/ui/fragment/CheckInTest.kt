/*
 * Drives the Check-in tab, the check-in history, the store map, the store filter and the store
 * detail through Robolectric against a local BackendServer, which each test opens with use so that
 * it closes when the test ends. The helpers set the device position through the shadow
 * LocationManager, grant permissions, and launch MainActivity with menu_type store. They then poll
 * with idleUntil until the CheckInFragment has a view, its list shows a store, or the map's
 * markers match. Robolectric records started intents instead of opening them, so taps are checked
 * by reading nextStarted, launching that intent by hand and passing results back with
 * receiveResult.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.CheckInOnBoardingDialog
import app.ui.dialog.CheckInSuccessDialog
import app.ui.dialog.MessageDialog
import app.ui.dialog.StoreFilterSelectDialogFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.FragmentCheckInPleaseLoginBinding
import databinding.FragmentStoreDetailBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogCheckInCampFieldOnBoardingBinding
import jp.co.alvador.snowpeak.databinding.FragmentCheckInBinding
import jp.co.alvador.snowpeak.databinding.FragmentLoginBinding
import jp.co.alvador.snowpeak.databinding.FragmentStoreFilterBinding
import jp.co.alvador.snowpeak.databinding.FragmentStoreMapBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.MEMBER
import jp.co.alvador.snowpeak.testing.MEMBER_PASSWORD
import jp.co.alvador.snowpeak.testing.allFragments
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.submitLogin
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.CheckInHistoryActivity
import jp.co.alvador.snowpeak.ui.activity.LoginActivity
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.StoreMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The Check-in tab, its history, the store map, its filter and the store detail. Play services are the
 * stand-ins of stubs/src: the device's location is the one given to Robolectric's LocationManager, and the map keeps
 * the markers the app adds. The stand-in server's stores: Riverside (S001) and Hillside (S002, 1.4 km away) in Tokyo,
 * Lakeside (S003) in Sapporo; check-in radius 300 m.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
  /**
   * Application context used to grant permissions, reach system services and read string
   * resources.
   */
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Passing both location permissions to checkInTab grants them; tests that leave them out see the
   * app with location denied.
   */
  private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

  /**
   * Reads the map property of the first SupportMapFragment among the activity's fragments, or null
   * while none exists, so idleUntil predicates can wait on it.
   */
  private fun FragmentActivity.map(): GoogleMap? = allFragments().filterIsInstance<SupportMapFragment>().firstOrNull()?.map

  /**
   * Sorting the titles makes comparisons independent of the order the app adds markers; with no
   * map the result is an empty list.
   */
  private fun FragmentActivity.markerTitles() = map()?.markers.orEmpty().map { it.title }.sorted()

  /** Puts the device at the Riverside store (S001). */
  private fun deviceAtRiverside() {
    // Builds a GPS fix stamped with the current time; simulateLocation hands it to the shadow
    // LocationManager, where the app reads the device position.
    val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.68; longitude = 139.76; time = System.currentTimeMillis() }
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
  }

  /**
   * Grants notification permission plus the given permissions, launches MainActivity with
   * menu_type store, and polls until a CheckInFragment with a view exists, capturing it inside the
   * predicate through also. It returns the activity with that view bound to
   * FragmentCheckInBinding; called with no arguments, location permission stays ungranted.
   */
  private fun checkInTab(vararg permissions: String): Pair<FragmentActivity, FragmentCheckInBinding> {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *permissions)
    val activity = launch(MainActivity.createIntent(app).putExtra("menu_type", "store")) as FragmentActivity
    var fragment: CheckInFragment? = null
    idleUntil { activity.allFragments().filterIsInstance<CheckInFragment>().firstOrNull { it.view != null }.also { fragment = it } != null }
    return activity to FragmentCheckInBinding.bind(fragment!!.requireView())
  }

  /** The Check-in tab at Riverside once its nearby stores show; returns the tab and the store's row. */
  private fun checkInTabAtRiverside(): Pair<FragmentActivity, View> {
    deviceAtRiverside()
    val (activity, screen) = checkInTab(*location)
    // The store list fills in asynchronously, so this waits for the Riverside text first; rowWith
    // would throw if called before that row exists.
    idleUntil { "Riverside store" in visibleTexts(screen.storeList) }
    return activity to rowWith(screen.storeList, "Riverside store")
  }

  /**
   * Returns the first direct child whose visible texts include the text; first throws
   * NoSuchElementException when no child matches, which is why callers wait for the text
   * beforehand.
   */
  private fun rowWith(list: ViewGroup, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.first { text in visibleTexts(it) }

  /**
   * Opens StoreMapActivity and waits until markers for all three stores exist, listed in the
   * sorted order markerTitles returns.
   */
  private fun storeMap(): FragmentActivity {
    val activity = launch(Intent(app, StoreMapActivity::class.java)) as FragmentActivity
    idleUntil { activity.markerTitles() == listOf("Hillside store", "Lakeside store", "Riverside store") }
    return activity
  }

  @Test
  fun deniedLocationPermissionShowsTheOpenSettingsMessage() {
    BackendServer().use {
      // No permissions are passed, so the tab shows the denied message, and its placeholder action
      // must start the app-details settings screen.
      val (_, screen) = checkInTab()
      assertEquals(View.VISIBLE, screen.messageContainer.visibility)
      assertEquals(View.VISIBLE, screen.permissionDenied.messageView.visibility)
      click(screen.permissionDenied.messageView.findViewById(R.id.placeHolderAction)) // its open-settings button shows
      assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted()!!.action)
    }
  }

  @Test
  fun theStoreInRangeIsListedAndChecksIn() {
    BackendServer().use {
      logIn()
      val (activity, row) = checkInTabAtRiverside()
      // Keeps only texts ending in store, so other labels in the row do not affect the check that
      // this row is Riverside.
      assertEquals(listOf("Riverside store"), visibleTexts(row).filter { it.endsWith("store") })
      // Logged in and within range, tapping the row must check in and show the success dialog,
      // found by its tag.
      click(row)
      idleUntil { activity.allFragments().any { it.tag == CheckInSuccessDialog.TAG } }
    }
  }

  @Test
  fun aStoreOutOfRangeIsOnlyMarkedAsNotReady() {
    BackendServer().use {
      logIn()
      // Hillside is outside the check-in radius, so it must be missing from the list but still
      // appear on the map with the not-ready icon beside Riverside's ready icon.
      val (activity, _) = checkInTabAtRiverside()
      val screen = FragmentCheckInBinding.bind(activity.allFragments().first { it is CheckInFragment }.requireView())
      assertEquals(listOf("Riverside store"), visibleTexts(screen.storeList).filter { it.endsWith("store") })
      // Waits for exactly two markers, one for each icon compared below.
      idleUntil { activity.map()!!.markers.size == 2 }
      assertEquals(setOf(R.drawable.store_ready_icon, R.drawable.store_no_ready_icon), activity.map()!!.markers.map { it.icon.resourceId }.toSet())

      // Away to Favorites and back: the stores come again and replace the markers instead of adding to them.
      val before = activity.map()!!.markers
      val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
      nav.selectedItemId = R.id.main_bottom_nav_favorite
      // Waits until the Check-in fragment has left the resumed state, so that selecting the tab
      // again resumes it and loads the stores again.
      idleUntil { !activity.allFragments().first { it is CheckInFragment }.isResumed }
      nav.selectedItemId = R.id.main_bottom_nav_checkin
      // A marker absent from the earlier list shows that the reload happened; the size of 2 then
      // shows that the old markers were removed rather than kept beside the new ones.
      idleUntil { activity.map()!!.markers.any { it !in before } }
      assertEquals(2, activity.map()!!.markers.size)
    }
  }

  @Test
  fun aRepeatedCheckInTheSameDayFails() {
    BackendServer().use {
      logIn()
      val (activity, row) = checkInTabAtRiverside()
      click(row)
      idleUntil { activity.allFragments().any { it.tag == CheckInSuccessDialog.TAG } }
      // The second tap on the same row, after the success dialog, must end in the check-in-failed
      // toast rather than a second success.
      click(row)
      idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.check_in_failed_message_toast) }
    }
  }

  @Test
  fun aLoggedOutTapAsksToLogIn() {
    BackendServer().use {
      // No logIn here, so tapping the row must show a MessageDialog whose OK button starts
      // LoginActivity.
      val (activity, row) = checkInTabAtRiverside()
      click(row)
      var dialog: MessageDialog? = null
      // Captures the first MessageDialog that has a view inside the predicate, in the same way
      // checkInTab captures the fragment.
      idleUntil { activity.allFragments().filterIsInstance<MessageDialog>().firstOrNull { it.view != null }.also { dialog = it } != null }
      val ok = dialog!!.requireView().findViewById<Button>(R.id.dialog_action_button)
      assertEquals(View.VISIBLE, ok.visibility)
      assertEquals("OK", ok.text.toString())
      click(ok)
      assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
  }

  @Test
  fun theCampFieldBannerWalksItsOnboardingPages() {
    BackendServer().use {
      val (activity, _) = checkInTabAtRiverside()
      val list = FragmentCheckInBinding.bind(activity.allFragments().first { it is CheckInFragment }.requireView()).storeList
      // The list's last child is tapped as the camp-field banner; it must open the onboarding
      // dialog, and its bottom button must move the title from step one to step two.
      click(list.getChildAt(list.childCount - 1))
      var dialog: CheckInOnBoardingDialog? = null
      idleUntil { activity.allFragments().filterIsInstance<CheckInOnBoardingDialog>().firstOrNull { it.view != null }.also { dialog = it } != null }
      val page = DialogCheckInCampFieldOnBoardingBinding.bind(dialog!!.requireView())
      assertEquals(app.getString(R.string.check_in_on_boarding_step_one_title), page.nameText.text.toString())
      click(page.bottomButton)
      assertEquals(app.getString(R.string.check_in_on_boarding_step_two_title), page.nameText.text.toString())
    }
  }

  @Test
  fun historyListsTheMembersCheckIns() {
    BackendServer().use {
      logIn()
      val activity = launch(Intent(app, CheckInHistoryActivity::class.java)) as FragmentActivity
      // Passes once Lakeside store appears anywhere in the window, which the member's check-in
      // history from the server contains.
      idleUntil { "Lakeside store" in visibleTexts(activity.window.decorView) }
    }
  }

  @Test
  fun historyAsksALoggedOutUserToLogInAndThenListsTheCheckIns() {
    BackendServer().use {
      // Opens the tab logged out and without location permissions, taps history, and launches the
      // recorded intent by hand.
      click(checkInTab().second.buttonCheckInHistory) // Check-in -> history
      val activity = launch(nextStarted()!!) as FragmentActivity
      assertEquals(CheckInHistoryActivity::class.java.name, activity.componentName.className)
      var prompt: CheckInPleaseLoginFragment? = null
      // Assigns prompt inside the predicate and passes only once the login prompt fragment has a
      // view.
      idleUntil { prompt = activity.allFragments().filterIsInstance<CheckInPleaseLoginFragment>().firstOrNull(); prompt?.view != null }

      click(FragmentCheckInPleaseLoginBinding.bind(prompt!!.requireView()).navigateToLogin)
      // The prompt starts login for a result; the request is kept so that its result can be
      // delivered back to the history activity.
      val request = shadowOf(activity).nextStartedActivityForResult
      val login = launch(request.intent) as FragmentActivity
      submitLogin(FragmentLoginBinding.bind(login.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()), MEMBER, MEMBER_PASSWORD)
      idleUntil { login.isFinishing }
      // After login finishes, its result code and intent are handed back to history, which must
      // then list the check-ins and drop the prompt.
      shadowOf(activity).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)

      idleUntil { "Lakeside store" in visibleTexts(activity.window.decorView) }
      assertTrue(activity.allFragments().none { it is CheckInPleaseLoginFragment })
    }
  }

  @Test
  fun theStoreMapMarksTheStoresAndAMarkerOpensTheStoreDetail() {
    BackendServer().use {
      val activity = storeMap()
      // The map stands above the store list, which ends on the screen.
      val screen = FragmentStoreMapBinding.bind(activity.allFragments().first { it is StoreMapFragment }.requireView())
      val mapView = screen.root.findViewById<View>(R.id.map)
      // Layout check: the map has height and ends above the list's top, and the list ends within
      // the root's height.
      assertTrue(mapView.height > 0 && mapView.bottom <= screen.recyclerView.top && screen.recyclerView.bottom <= screen.root.height)
      val map = activity.map()!!
      val marker = map.markers.first { it.title == "Hillside store" }
      // The marker is tapped before its info window, as a user would; the detail intent is read
      // only after both.
      map.clickMarker(marker)
      map.clickInfoWindow(marker)
      val detail = launch(nextStarted()!!) as FragmentActivity
      idleUntil { "2-2 Hill Rd" in visibleTexts(detail.window.decorView) }
    }
  }

  @Test
  fun theFilterNarrowsTheMapToAProductLineAndAStoreType() {
    BackendServer().use {
      val activity = storeMap()
      // Opens the filter for a result. Picking Cookware and Dealer and confirming must leave only
      // Hillside on the map once the result is handed back.
      click(FragmentStoreMapBinding.bind(activity.allFragments().first { it is StoreMapFragment }.requireView()).buttonFilterStores)
      val request = shadowOf(activity).nextStartedActivityForResult
      val filterScreen = launch(request.intent) as FragmentActivity
      val form = FragmentStoreFilterBinding.bind(filterScreen.allFragments().first { it is StoreFilterFragment }.requireView())
      // For each field, taps it, waits for the selection dialog's list to show the choice, taps
      // that row, and waits for the field to show the choice.
      for ((field, choice) in listOf(form.dealingItemTextView to "Cookware", form.storeTypeTextView to "Dealer")) {
        click(field)
        var list: RecyclerView? = null
        idleUntil {
          // shownDialog may return null or a dialog without a view yet, so every step is null-safe
          // and the predicate stays false until the choice is visible; findList locates the
          // RecyclerView anywhere in the dialog's view tree.
          list = shownDialog(filterScreen, StoreFilterSelectDialogFragment.getDialogTag())?.view?.let { findList(it) }
          list?.let { choice in visibleTexts(it) } == true
        }
        click(rowWith(list!!, choice))
        idleUntil { field.text == choice }
      }
      click(form.buttonConfirm)
      // The filter screen's result intent is delivered to the map activity with RESULT_OK, which
      // triggers the narrowed marker set.
      shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filterScreen).resultIntent)
      idleUntil { activity.markerTitles() == listOf("Hillside store") }
    }
  }

  @Test
  fun theStoreDetailOpensTheMapsAppAndTheDialer() {
    BackendServer().use {
      val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
      // Registers an activity with the shadow package manager that has a VIEW filter for geo URIs,
      // so that geo intents resolve to an activity in the test.
      shadowOf(app.packageManager).addActivityIfNotPresent(maps)
      shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
      val map = storeMap().map()!!
      val marker = map.markers.first { it.title == "Hillside store" }
      map.clickMarker(marker)
      map.clickInfoWindow(marker)
      val detail = launch(nextStarted()!!) as FragmentActivity
      val screen = FragmentStoreDetailBinding.bind(detail.allFragments().first { it is StoreDetailFragment }.requireView())
      click(screen.firstButton)
      // The map button must start a geo URI carrying Hillside's coordinates and name as the query,
      // and the second button must start a tel URI with its number.
      assertEquals("geo:35.69,139.77?q=Hillside store", nextStarted()!!.data.toString())
      click(screen.secondButton)
      assertEquals("tel:000-0000-0002", nextStarted()!!.data.toString())
    }
  }

  /**
   * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
   * match among its children in order; it returns null when the tree holds none.
   */
  private fun findList(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
    else -> null
  }
}
