package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentCheckInBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.CheckInHistoryActivity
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
 * J20-J22: the Check-in tab, its history and the store map. Robolectric has no Google Play services: the served
 * location client fails, so the tab shows the app's own "no Play services" message and its failed-load toast.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
  private val app = RuntimeEnvironment.getApplication()
  private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

  private fun FragmentActivity.allFragments(): List<Fragment> =
    supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

  private fun checkInTab(vararg permissions: String): CheckInFragment {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *permissions)
    val activity = launch(MainActivity.createIntent(app).putExtra("menu_type", "store")) as FragmentActivity
    var fragment: CheckInFragment? = null
    idleUntil { activity.allFragments().filterIsInstance<CheckInFragment>().firstOrNull { it.view != null }.also { fragment = it } != null }
    return fragment!!
  }

  @Test
  fun deniedLocationPermissionShowsTheOpenSettingsMessage() {
    BackendServer().use {
      val screen = FragmentCheckInBinding.bind(checkInTab().requireView())
      assertEquals(View.VISIBLE, screen.messageContainer.visibility)
      assertEquals(View.VISIBLE, screen.permissionDenied.messageView.visibility)
    }
  }

  @Test
  fun withoutPlayServicesTheTabSaysSoAndNearbyStoresFailToLoad() {
    BackendServer().use {
      val screen = FragmentCheckInBinding.bind(checkInTab(*location).requireView())
      idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.nearby_stores_load_failed) }
      assertEquals(View.VISIBLE, screen.playServicesError.messageView.visibility)
    }
  }

  @Test
  fun historyListsTheMembersCheckIns() {
    BackendServer().use {
      logIn()
      val activity = launch(Intent(app, CheckInHistoryActivity::class.java)) as FragmentActivity
      idleUntil { "Lakeside store" in visibleTexts(activity.window.decorView) }
    }
  }

  @Test
  fun historyAsksALoggedOutUserToLogIn() {
    BackendServer().use {
      val activity = launch(Intent(app, CheckInHistoryActivity::class.java)) as FragmentActivity
      idleUntil { activity.allFragments().any { it is CheckInPleaseLoginFragment } }
    }
  }

  @Test
  fun storeMapSaysPlayServicesAreMissing() {
    BackendServer().use {
      shadowOf(app).grantPermissions(*location)
      val activity = launch(Intent(app, StoreMapActivity::class.java)) as FragmentActivity
      idleUntil { visibleTexts(activity.window.decorView).any { "Google Play services" in it } }
    }
  }
}
