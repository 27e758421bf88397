/*
 * Drives MainActivity under Robolectric against a BackendServer and checks the News tab: the home
 * feed's sections and article links, its error view and retry, the category list's retry and
 * paging, the search screens, and Home's survey button. Each test opens the server in a use block
 * so it is closed when the test ends, launches MainActivity through main(), then polls with
 * idleUntil until the expected fragment and texts appear. Fragments are looked up by type through
 * the nested fragment managers, because the feed, list and search screens sit inside other
 * fragments. Failures are made by giving the server a data directory whose JSON file cannot be
 * parsed, then rewriting that file before the retry tap so the next request succeeds.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.testing.windowY
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The News tab's home feed, category list and search, and Home's survey button, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class NewsFeedTest {
  /**
   * The Robolectric application, used to build intents, read string resources and grant the
   * notification permission.
   */
  private val app = RuntimeEnvironment.getApplication()

  /**
   * Grants POST_NOTIFICATIONS on the shadow application before the launch, so MainActivity starts
   * with the permission already held; the cast is needed because the find helpers work on
   * supportFragmentManager.
   */
  private fun main(): FragmentActivity {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    return launch(MainActivity.createIntent(app)) as FragmentActivity
  }

  /**
   * Reified front for the recursive search below, so a test can write find<HomeFeedFragment>()
   * instead of passing a Class.
   */
  private inline fun <reified T : Fragment> FragmentActivity.find(): T? = supportFragmentManager.find(T::class.java)

  /**
   * Depth-first search: each fragment, in the manager's order, is returned if it is of the type
   * and added, otherwise its child manager is searched; the first non-null result wins and null
   * means no match at any depth. A matching fragment that is not added is skipped, but its
   * children are still searched.
   */
  private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isAdded) type.cast(it) else it.childFragmentManager.find(type) }

  /**
   * Uses requireView, so it throws when the fragment has no view; the polls below reach it only
   * after a find that returned a fragment with a view.
   */
  private fun Fragment.texts() = visibleTexts(requireView())

  private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

  /** A click on the list row (or one of its children) that shows [text]. */
  private fun clickText(root: View, text: String) {
    // Takes the first view showing the text, then climbs the parents until one has a click
    // listener, because the listener usually sits on the row rather than on its TextView. If no
    // ancestor has one, the topmost View parent is clicked; views.first() throws when the text is
    // not on screen.
    val views = ArrayList<View>()
    root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
    var view: View = views.first()
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    click(view)
  }

  @Test
  fun homeFeedShowsSectionsAndOpensAnArticle() {
    BackendServer().use {
      val activity = main()
      // The null-aware calls keep the check false while the fragment or its view is not there yet,
      // so the poll simply tries again.
      idleUntil { activity.find<HomeFeedFragment>()?.texts()?.contains("Tent pitching basics") == true }
      val feed = activity.find<HomeFeedFragment>()!!
      // The All section's header must be among the feed's visible texts once the first article has
      // loaded.
      assertTrue(feed.texts().contains(app.getString(R.string.home_feed_section_header_all)))

      clickText(feed.requireView(), "Tent pitching basics")
      // The article tap must start a VIEW intent on the article's own page rather than an activity
      // inside the app.
      val opened = nextStarted()
      assertEquals(Intent.ACTION_VIEW, opened?.action)
      assertEquals(Uri.parse("https://m.store.example/news/1"), opened?.data)
    }
  }

  @Test
  fun homeFeedShowsTheErrorViewWhenAFetchFailsAndItsRetryReloads() {
    // A lone brace cannot be parsed as JSON, so the banner fetch fails from the first load.
    val data = BackendServer.copyData("news_banners", "{")
    BackendServer(data).use {
      val activity = main()
      // The error view stands visible in the layout from the start; the failed fetch is seen when the list is hidden.
      idleUntil { activity.find<HomeFeedFragment>()?.view?.findViewById<View>(R.id.recyclerView)?.visibility == View.GONE }
      val feed = activity.find<HomeFeedFragment>()!!
      // In this layout the error view carries the id header, and its retry button is
      // placeHolderAction.
      val error = feed.requireView().findViewById<View>(R.id.header)
      assertEquals(View.VISIBLE, error.visibility)
      assertTrue(feed.texts().containsAll(listOf(app.getString(R.string.message_error_content), app.getString(R.string.barcode_retry))))
      // On the 1600dp-tall screen set by @Config, the error view must end within the fragment, so
      // the message and the retry button are not pushed off screen.
      assertTrue(error.bottom <= feed.requireView().height)

      // Puts the good banner data back into the server's directory before the retry, so the reload
      // gets a valid answer and the feed fills in.
      File(BackendServer.defaultData, "news_banners.json").copyTo(File(data, "news_banners.json"), overwrite = true)
      click(error.findViewById(R.id.placeHolderAction))
      idleUntil { feed.texts().contains("Tent pitching basics") }
    }
  }

  @Test
  fun categoryListRetriesAfterAFailedFetchAndPagesByNext() {
    // Only the posts file is broken, so Home loads and the failure shows in the category list
    // alone.
    val data = BackendServer.copyData("news_posts", "{")
    BackendServer(data).use {
      val activity = main()
      idleUntil { activity.find<HomeFeedFragment>() != null }
      // Opens the All category straight through the feed view instead of tapping its header.
      activity.find<HomeFeedFragment>()!!.feedView.openCategory(jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle.All)
      // The error view stands visible in the layout from the start; the failed fetch is seen when the list is hidden.
      idleUntil { activity.find<FeedListFragment>()?.view?.findViewById<View>(R.id.feedListRecyclerView)?.visibility == View.GONE }

      assertTrue(activity.find<FeedListFragment>()!!.texts().containsAll(listOf(app.getString(R.string.message_error_content), app.getString(R.string.barcode_retry))))
      // Rewrites the posts as pages of 4, so the retry's answer holds a first page and a link to
      // the next.
      File(data, "news_posts.json").writeText(BackendServer.pagesOf("news_posts", 4))
      click(activity.find<FeedListFragment>()!!.requireView().findViewById(R.id.placeHolderAction))
      // The first page of 4 articles comes back after the retry.
      idleUntil(30_000) { (activity.find<FeedListFragment>()!!.list(R.id.feedListRecyclerView).adapter?.itemCount ?: 0) >= 4 }
      assertTrue(activity.find<FeedListFragment>()!!.texts().contains("Tent pitching basics"))
      // 10 articles in pages of 4: scrolled to the end as a user would, the next pages come by `next`, then the footer.
      idleUntil(30_000) {
        val list = activity.find<FeedListFragment>()!!.list(R.id.feedListRecyclerView)
        // Scrolling on every poll, not once, reaches the new end after each page lands: 4, then 8,
        // then 10 articles, and the footer row makes 11.
        list.adapter?.itemCount?.let { if (it > 0) list.scrollToPosition(it - 1) }
        list.adapter?.itemCount == 11
      }
    }
  }

  @Test
  fun searchShowsChipsThenResultsOrTheEmptyStateOrTheLoadError() {
    // Copies the default posts unchanged into a directory of the test's own, so the file can be
    // broken later without touching the default data.
    val data = BackendServer.copyData("news_posts", File(BackendServer.defaultData, "news_posts.json").readText())
    BackendServer(data).use {
      val activity = main()
      idleUntil { activity.find<HomeFragment>()?.view != null }
      // On Home, the view with id shareImage opens FeedSearchFragment.
      click(activity.find<HomeFragment>()!!.requireView().findViewById(R.id.shareImage))
      idleUntil { activity.find<FeedSearchFragment>()?.view != null }
      // The chips list (recyclerView2) must have items before any query is typed.
      assertTrue(activity.find<FeedSearchFragment>()!!.list(R.id.recyclerView2).adapter!!.itemCount > 0)

      // Expanding the SearchView is what brings up FeedSearchFragment2, which runs the actual
      // queries.
      activity.find<FeedSearchFragment>()!!.requireView().findViewById<SearchView>(R.id.textSearch).isIconified = false
      idleUntil { activity.find<FeedSearchFragment2>()?.view != null }
      val search = activity.find<FeedSearchFragment2>()!!
      // The true argument submits the query at once, as pressing search on the keyboard would.
      search.requireView().findViewById<SearchView>(R.id.textSearch).setQuery("notice", true)
      idleUntil { search.texts().contains("Store hours notice") }
      assertTrue(search.texts().contains("Holiday shipping notice"))
      val box = search.requireView().findViewById<View>(R.id.textSearch)
      // The results list must start at or below the search box's bottom edge, so the box never
      // covers the first result.
      assertTrue(windowY(box) + box.height <= windowY(search.list(R.id.searchResultRecyclerView)))
      // While results show, the second result list (feedSearchResultRecyclerView1) is not on
      // screen.
      assertTrue(!search.list(R.id.feedSearchResultRecyclerView1).isShown)

      search.requireView().findViewById<SearchView>(R.id.textSearch).setQuery("nothing like this", true)
      // A query with no match shows placeHolderView and hides the results list.
      idleUntil { search.requireView().findViewById<View>(R.id.placeHolderView).visibility == View.VISIBLE }
      assertEquals(View.GONE, search.list(R.id.searchResultRecyclerView).visibility)
      assertTrue(search.texts().contains(app.getString(R.string.feed_search_no_result)))

      // a search whose request fails ends in the load error with its retry, not in a spinner that stays
      File(data, "news_posts.json").writeText("{")
      // The same query as before, now against an unparseable file, so any cached view of the
      // earlier answer cannot make it pass.
      search.requireView().findViewById<SearchView>(R.id.textSearch).setQuery("notice", true)
      val error = search.requireView().findViewById<View>(R.id.feedSearchResultEmptyState)
      idleUntil { error.visibility == View.VISIBLE }
      // The error view must show exactly the message and the retry label, in that order.
      assertEquals(listOf(app.getString(R.string.message_error_content), app.getString(R.string.barcode_retry)), visibleTexts(error))
      // container2 stays hidden behind the error.
      assertEquals(View.GONE, search.requireView().findViewById<View>(R.id.container2).visibility)
    }
  }

  @Test
  fun surveyButtonShowsForAMemberWhenRemoteConfigTurnsItOnAndOpensTheSurvey() {
    // Remote config with the Android survey flag on; the button still shows only for a logged-in
    // member.
    BackendServer(BackendServer.copyData("remote_config", """{"home_survey_floating_button_enabled_android_v1": "true"}""")).use {
      // Logs in before the launch, so Home reads a member session at start.
      logIn()
      val activity = main()
      idleUntil { activity.find<HomeFragment>()?.view?.findViewById<View>(R.id.surveyButton)?.visibility == View.VISIBLE }
      val button = activity.find<HomeFragment>()!!.requireView().findViewById<View>(R.id.surveyButton)

      click(button)
      // Polls until an intent naming SurveyActivity is started.
      idleUntil { nextStarted()?.component?.className == SurveyActivity::class.java.name }
    }
  }
}
