/*
 * Shared Robolectric helpers for starting screens, waiting and reading what they show. Most waits
 * go through idleUntil, which alternates draining the main looper with short real sleeps, so work
 * finished on other threads can post its results and be seen. launch takes an activity through its
 * full lifecycle. The fragment lookups walk child fragment managers recursively, and visibleTexts
 * flattens a view tree to its displayed strings for assertions.
 */
package jp.co.alvador.snowpeak.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentMyPageBinding
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.fragment.MyPageFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds; the app's requests and timers run on their own threads meanwhile. */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
  // Example: with the default 10 000 ms and a 20 ms sleep per round, at most about 500 rounds run
  // before the assertion fails, fewer when idling itself takes time.
  val end = System.currentTimeMillis() + timeoutMillis
  while (true) {
    shadowOf(Looper.getMainLooper()).idle()
    if (condition()) return
    // The condition is checked before the deadline, so a condition that comes true on the last
    // idle still passes.
    assertTrue("condition not met within $timeoutMillis ms", System.currentTimeMillis() < end)
    Thread.sleep(20)
  }
}

/** The next activity that the app started, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * Creates the content providers that the manifest declares, as Android does when it starts the app's process: before
 * Application.onCreate (see [HostApplication]).
 */
fun startProviders(app: Application) {
  // GET_META_DATA fills each provider's meta-data, which the provider then receives through the
  // ProviderInfo passed to create.
  val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
  // providers is null when the manifest declares none, and the safe call then creates nothing.
  app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach { info ->
    Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
  }
}

/** Creates, starts and resumes the activity that [intent] names, as the system would. */
fun launch(intent: Intent): Activity {
  // The component must be explicit. An intent that names only an action fails on the `!!`.
  val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
  // setup() runs create, start, postCreate, resume and visible in order, so the returned activity
  // already has its views attached.
  return Robolectric.buildActivity(type, intent).setup().get()
}

/** The texts of the visible TextViews under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
  // A hidden ViewGroup hides its whole subtree, and its children are never visited even when they
  // are visible themselves.
  view.visibility != View.VISIBLE -> emptyList()
  // Buttons are TextViews too, so their labels are included. Null or blank text gives an empty
  // list rather than an empty string.
  view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
  // Children are visited by index, depth first, so all texts of one child come before those of the
  // next sibling.
  view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
  else -> emptyList()
}

/** [view]'s top in its window, to compare where views stand on the screen. */
fun windowY(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]

/** The dialog fragment that [activity] shows under [tag], or null. */
fun shownDialog(activity: Activity, tag: String): DialogFragment? =
  (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

/**
 * Clicks [view] as a user would, a while after the screen appeared: the app's click listeners drop clicks that come
 * sooner than their interval after the device's boot time, which starts near zero under Robolectric.
 */
fun click(view: View) {
  // idleFor moves the looper clock forward by 2 s and runs everything that falls due in that span.
  // Each click therefore also flushes delayed main-thread work that was queued before it.
  shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
  view.performClick()
}

/** The activity's fragments and all the fragments below them. */
fun FragmentActivity.allFragments(): List<Fragment> {
  // Depth first, parent before children: a fragment is listed ahead of the fragments its
  // childFragmentManager holds.
  fun below(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::below)
  return supportFragmentManager.fragments.flatMap(::below)
}

/** The first fragment of [type] in [manager] or in the fragments below it. */
fun <T> findFragment(manager: FragmentManager, type: Class<T>): T? = manager.fragments.firstNotNullOfOrNull {
  // This is a depth-first search in each manager's order. A match deep in an earlier fragment's
  // subtree wins over a shallower match in a later sibling.
  if (type.isInstance(it)) type.cast(it) else findFragment(it.childFragmentManager, type)
}

/** Opens MainActivity's bottom-navigation tab [tabId] and waits for the fragment of [type] that the tab shows. */
fun <T : Fragment> openMainTab(tabId: Int, type: Class<T>): T {
  val app = RuntimeEnvironment.getApplication()
  // The permission is granted before MainActivity is launched, so it is already held when the
  // activity starts.
  shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
  val main = launch(MainActivity.createIntent(app)) as FragmentActivity
  main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = tabId
  var found: T? = null
  // Both the fragment and its view must exist. A fragment that is attached but has not created its
  // view keeps the wait going, and found is reassigned on every round.
  idleUntil { found = findFragment(main.supportFragmentManager, type); found?.view != null }
  return found!!
}

/** Opens My Page's pager page [page] and waits for the fragment of [type] on it. */
fun <T : Fragment> openMyPagePage(page: Int, type: Class<T>): T {
  val myPage = openMainTab(R.id.main_bottom_nav_mypage, MyPageFragment::class.java)
  // The search below starts at the activity's manager, not at My Page's child manager. It returns
  // the first fragment of the type that has a view anywhere in that tree.
  FragmentMyPageBinding.bind(myPage.requireView()).viewPager.currentItem = page
  var found: T? = null
  idleUntil { found = findFragment(myPage.requireActivity().supportFragmentManager, type); found?.view != null }
  return found!!
}
