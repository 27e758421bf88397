/*
 * Hosts a survey page in a WebView, with SurveyPresenter driving the screen through the inner
 * SurveyViewCallback exposed as callback and surveyCallbacks. The presenter is loaded in
 * onViewCreated and told of onPause and onDestroy; it calls back to show loading, set up the
 * WebView, show the survey, report an error or close via ResultFinisher. For a
 * Survey.WithJavaScript, the first page to finish loading is compared with the survey URL and, on
 * a match, the survey's injectJavaScript is loaded into the same WebView. WebView console output
 * is forwarded to ErrorLogger.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import delegate.viewBinding
import extensions.onClick
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentSurveyBinding
import jp.co.alvador.snowpeak.model.ui.Survey
import logging.ErrorLogger
import app.ui.ResultFinisher
import app.presenter.SurveyPresenter
import app.ui.presenter.SurveyView
import app.util.ToolbarUtils

class SurveyFragment : BaseFragment(R.layout.fragment_survey) {

    companion object {
        fun createFragment(): Fragment = SurveyFragment()
    }

    @Inject lateinit var presenter: SurveyPresenter
    @Inject lateinit var finishRequestable: ResultFinisher

    private val binding by viewBinding(FragmentSurveyBinding::bind)

    /**
     * Created when the fragment is constructed, before any view exists; its methods read binding,
     * so they must only be called while the view is alive.
     */
    val callback: SurveyView = SurveyViewCallback()

    /**
     * The view that SurveyFragmentModule hands to the presenter.
     */
    val surveyCallbacks: SurveyView get() = callback

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told after the fragment's own teardown, in the same order as onPause
        // below.
        presenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load starts only once the view exists, because the callbacks it triggers write to
        // binding.
        presenter.load()
    }

    private inner class SurveyViewCallback : SurveyView {
        override fun showLoading() {
            // The progress bar is hidden while the included progress layout is shown.
            binding.progressBar.visibility = View.GONE
            binding.progressInclude.root.visibility = View.VISIBLE
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun showSurvey(survey: Survey) {
            binding.progressBar.visibility = View.GONE
            // JavaScript is enabled for every survey, not only those of type WithJavaScript.
            binding.webView.settings.javaScriptEnabled = true
            // The client has to be installed before loadUrl below, which is why the Single is
            // built and subscribed first; AutoDispose disposes the subscription when the view's
            // lifecycle ends.
            if (survey is Survey.WithJavaScript) {
                // Emits the URL of the first page that finishes loading
                Single.create<String> { emitter ->
                    binding.webView.webViewClient = object : WebViewClient() {
                        // A Single accepts only its first success, so later finished pages call
                        // onSuccess with no effect and the URL check runs once.
                        override fun onPageFinished(view: WebView?, url: String) {
                            emitter.onSuccess(url)
                        }
                    }
                }
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                    .subscribe(SurveyInjectCallback(survey, this@SurveyFragment))
            }
            // Every survey loads its URL here; for WithJavaScript surveys the client set above is
            // already in place.
            binding.webView.loadUrl(survey.url)
        }

        override fun close() {
            finishRequestable.finish()
        }

        /**
         * The survey could not be loaded: the loading views are hidden and a generic error is shown.
         */
        override fun showError() {
            binding.progressBar.visibility = View.GONE
            binding.progressInclude.root.visibility = View.GONE
            showToast(R.string.alert_error_generic)
        }

        /**
         * Setup web view.
         */
        override fun setupWebView() {
            // The app bar is kept from scrolling, the close image routes to the presenter, and the
            // WebView gets automatic images, DOM storage, database storage and default caching.
            val webResetToolbar = binding.appBar
            ToolbarUtils.disableScrolling(webResetToolbar)
            val imvClose = binding.imageView
            imvClose.onClick { presenter.onCloseClicked() }

            val webView = binding.webView
            webView.apply {
                with(settings) {
                    loadsImagesAutomatically = true
                    databaseEnabled = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                }
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // This chrome client is what forwards page console output to ErrorLogger.
                webChromeClient = SurveyChromeClient()
            }
        }

        private inner class SurveyChromeClient : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val message = consoleMessage.message()
                val line = consoleMessage.lineNumber()
                val source = consoleMessage.sourceId()
                val logMessage = "$message -- from line $line of $source"
                ErrorLogger.log(logMessage)
                // Returning true marks the message as handled by this client.
                return true
            }
        }

        private inner class SurveyInjectCallback(
            private val survey: Survey,
            private val fragment: SurveyFragment
        ) : Consumer<String> {

            override fun accept(t: String) = onUrlLoaded(t)

            private fun onUrlLoaded(url: String) {
                // Injection happens only if the first finished URL equals survey.url exactly; the
                // cast holds because this callback is only created for Survey.WithJavaScript.
                if (survey.url == url) {
                    fragment.binding.webView.loadUrl((survey as Survey.WithJavaScript).injectJavaScript)
                }
            }
        }
    }
}
