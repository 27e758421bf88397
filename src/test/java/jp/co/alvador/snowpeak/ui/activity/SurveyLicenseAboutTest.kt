/*
 * Tests three screens. SurveyActivity, reached from Settings after a login, loads the member's
 * form URL into a WebView and may load a script once the page finishes. LicenseActivity is drawn
 * with Compose and read through its semantics tree. AboutPointActivity is a WebView page with a
 * close icon. Compose content has no view ids, so the helpers find the first ViewRootForTest in
 * the view tree, flatten its unmerged semantics nodes and tap through their OnClick actions;
 * framesUntil moves the looper clock 16 ms per round so frames get drawn.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentSettingsBinding
import jp.co.alvador.snowpeak.databinding.FragmentSurveyBinding
import jp.co.alvador.snowpeak.databinding.FragmentWebViewBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The member survey, the open-source licences and the about-points page. */
@RunWith(RobolectricTestRunner::class)
class SurveyLicenseAboutTest {
  private val app = RuntimeEnvironment.getApplication()
  private val form = "https://forms.example/member-survey/viewform"

  /** Logs in, taps Survey in Settings and opens the screen that it starts. */
  private fun openSurvey(): Pair<FragmentActivity, FragmentSurveyBinding> {
    logIn()
    val settings = launch(SettingsActivity.newIntent(app)) as FragmentActivity
    // Settings must hold exactly one fragment; single() throws otherwise.
    click(FragmentSettingsBinding.bind(settings.supportFragmentManager.fragments.single().requireView()).buttonSurvey)
    var opened: Intent? = null
    idleUntil { nextStarted()?.also { opened = it } != null }
    assertEquals(SurveyActivity::class.java.name, opened!!.component?.className)
    val survey = launch(opened!!) as FragmentActivity
    return survey to FragmentSurveyBinding.bind(survey.supportFragmentManager.fragments.single().requireView())
  }

  @Test
  fun surveyLoadsTheMembersFormAndDisablesItsQuestion() {
    BackendServer().use {
      val (activity, survey) = openSurvey()
      val web = shadowOf(survey.webView)
      // lastLoadedUrl records the last URL handed to the WebView, which equals the form URL as
      // soon as loading is asked for.
      idleUntil { web.lastLoadedUrl == form }
      assertTrue(survey.webView.settings.javaScriptEnabled)

      // Robolectric does not run page loads, so the test calls onPageFinished itself.
      web.webViewClient.onPageFinished(survey.webView, form)
      // After the page finishes, the client loads a javascript: URL that must contain the asserted
      // fragment. The URL itself is passed as the failure message.
      assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("javascript:") && "\"[[1001,\"" in web.lastLoadedUrl)
      click(survey.imageView)
      assertTrue(activity.isFinishing)
    }
  }

  @Test
  fun surveyWithoutQuestionIdLoadsAsIs() {
    // This member's entry has only a url. The check below shows that onPageFinished then loads
    // nothing more and lastLoadedUrl stays the form.
    val data = BackendServer.copyData("surveys", """{"users": {"camper@example.com": {"url": "$form"}}}""")
    BackendServer(data).use {
      val survey = openSurvey().second
      val web = shadowOf(survey.webView)
      idleUntil { web.lastLoadedUrl == form }
      web.webViewClient?.onPageFinished(survey.webView, form)
      assertEquals(form, web.lastLoadedUrl)
    }
  }

  @Test
  fun memberWithoutSurveySeesTheError() {
    BackendServer(BackendServer.copyData("surveys", """{"users": {}}""")).use {
      val survey = openSurvey().second
      // With no entry for the member, the screen shows the generic error toast.
      idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.alert_error_generic) }
      assertEquals(View.GONE, survey.progressBar.visibility)
      // Nothing was ever loaded into the WebView, so lastLoadedUrl is still null.
      assertEquals(null, shadowOf(survey.webView).lastLoadedUrl)
    }
  }

  /** Lets Compose draw frames until [condition] holds. */
  private fun framesUntil(condition: () -> Boolean) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); condition() }

  /**
   * This is a depth-first search for the first view that is a ViewRootForTest. Without one it
   * returns null, and nodes(view) is then empty.
   */
  private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

  /**
   * Each node comes before its children, so parents precede everything below them.
   */
  private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

  /**
   * The unmerged tree keeps texts on inner nodes apart from their clickable ancestors, which tap
   * relies on.
   */
  private fun nodes(view: View) = composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()

  /**
   * A node with several text parts gives them joined with ", "; a node without text gives null.
   */
  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

  /** Taps the innermost clickable node around the text [text] under [view]. */
  private fun tap(view: View, text: String) {
    // first throws if no node has exactly this text.
    var node: SemanticsNode? = nodes(view).first { it.text() == text }
    // Walks up to the nearest ancestor with an OnClick action. The `!!` below fails if the root is
    // passed without finding one.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!()
  }

  @Test
  fun licencesListTheLibrariesWithTheirLicenceAndLinks() {
    val activity = launch(Intent(app, LicenseActivity::class.java))
    val root = activity.window.decorView
    // The list loads after the first frames, so frames are drawn until a known library name
    // appears.
    framesUntil { nodes(root).any { it.text() == "AboutLibraries Core Library" } }
    val texts = nodes(root).mapNotNull { it.text() }
    // The gathered texts are the failure message, so a missing entry shows what was there instead.
    assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.title_licenses), "Mike Penz", "Apache License 2.0")))

    tap(root, "Apache License 2.0")
    framesUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog().window!!.decorView
    // A text longer than 1000 characters that contains "Apache License" is taken to be the full
    // licence body, not only its name.
    framesUntil { nodes(dialog).any { it.text()?.contains("Apache License") == true && it.text()!!.length > 1000 } }

    tap(dialog, app.getString(R.string.dialog_close))
    // The dialog counts as closed when its root has no semantics nodes left or it is no longer
    // showing.
    framesUntil { nodes(dialog).isEmpty() || !ShadowDialog.getLatestDialog().isShowing }
    // The link is taken from the texts gathered before the dialog opened.
    val link = texts.first { it.startsWith("https://") }
    tap(root, link)
    // Tapping the link starts an intent whose data is the link itself.
    assertEquals(link, nextStarted()?.data?.toString())
  }

  @Test
  fun aboutPointsShowsItsPageAndCloses() {
    val activity = launch(Intent(app, AboutPointActivity::class.java)) as FragmentActivity
    val page = FragmentWebViewBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
    // Both the page URL and the title come from the app's string resources.
    idleUntil { shadowOf(page.webView).lastLoadedUrl == app.getString(R.string.about_point_page) }
    assertEquals(app.getString(R.string.about_point_page_title), page.textView.text.toString())

    click(page.imageView)
    // Tapping the close icon finishes the activity at once, without any idling.
    assertTrue(activity.isFinishing)
  }
}
