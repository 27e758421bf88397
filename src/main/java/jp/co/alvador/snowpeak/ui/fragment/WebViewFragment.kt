/*
 * Shows one web page in a WebView below a toolbar whose title is a string resource. The URL, title
 * and optional ssi and dsi cookie values arrive as fragment arguments. onViewCreated starts
 * WebViewPresenter, which works through the callbacks object. setupView configures the toolbar,
 * back button, WebView settings and cookies. loadPage loads the URL, and close finishes through
 * ResultFinisher. Arguments are read lazily, on first use after they were set.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import delegate.viewBinding
import extensions.onClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentWebViewBinding
import logging.ErrorLogger
import app.ui.presenter.WebViewCallbacks
import app.ui.presenter.WebViewPresenter
import app.ui.ResultFinisher
import app.util.ToolbarUtils
import app.util.requireValue
import javax.inject.Inject

/**
 * ページを WebView で表示
 */
class WebViewFragment: BaseLayoutFragment3(R.layout.fragment_web_view) {
    // 生成時パラメータ
    private val binding by viewBinding(ViewBindingInflater)
    private val pageUrl: String by lazy { requireArguments().getString(ARG_PAGE_URL).requireValue() }
    /**
     * getInt returns 0 when the key is missing, so a missing title reaches requireValue as 0, not
     * null.
     */
    private val pageTitleResId: Int by lazy { requireArguments().getInt(ARG_PAGE_TITLE_RES_ID).requireValue() }
    /**
     * These stay nullable; a null value means setupView writes no cookie for it.
     */
    private val ssi: String? by lazy { requireArguments().getString(ARG_SSI) }
    private val dsi: String? by lazy { requireArguments().getString(ARG_DSI) }

    // コンポーネント
    @Inject
    lateinit var presenter: WebViewPresenter
    @Inject
    lateinit var finishRequestable: ResultFinisher

    /**
     * setupView must run before loadPage, because the cookies for pageUrl are written in
     * setupView.
     */
    val callbacks = object: WebViewCallbacks {
        override fun setupView() {
            // 上部バー
            val appBar = binding.appBar
            ToolbarUtils.setup(appBar)
            binding.textView.setText(pageTitleResId)
            val imageView = binding.imageView
            // Back first walks the WebView's own history. For example, after following two links,
            // two taps return to the first page and only the third reaches onBackClicked.
            imageView.onClick {
                if (binding.webView.canGoBack())
                    binding.webView.goBack()
                else
                    presenter.onBackClicked()
            }

            // WebView
            val webView = binding.webView
            // DOM storage and the database API let pages keep data in web storage; LOAD_DEFAULT
            // follows normal HTTP cache rules.
            with(webView.settings) {
                loadsImagesAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            webView.webChromeClient = WebChromeClientImpl()
            // CookieManager is a process-wide singleton, so these cookies are shared with every
            // WebView in the app.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            // Each cookie is stored for pageUrl, so it goes out with the first request loadPage
            // makes to that URL.
            ssi?.let {
                cookieManager.setCookie(pageUrl, "ssi=$it")
            }
            dsi?.let {
                cookieManager.setCookie(pageUrl, "dsi=$it")
            }
            // Attaching a WebViewClient keeps link navigation inside this WebView instead of
            // handing it to another app.
            webView.webViewClient = WebViewClientImpl()
            webView.settings.javaScriptEnabled = true
        }

        override fun loadPage() {
            binding.webView.loadUrl(pageUrl)
        }

        override fun close() {
            finishRequestable.finish2()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    companion object {
        private const val ARG_PAGE_URL = "arg_page_url"
        private const val ARG_PAGE_TITLE_RES_ID = "arg_page_title_res_id"
        private const val ARG_SSI = "arg_ssi"
        private const val ARG_DSI = "arg_dsi"

        /**
         * インスタンス生成
         */
        fun newInstance(
            pageURL: String,
            @StringRes pageTitleResId: Int,
            ssi: String? = null,  // SSI Cookie値
            dsi: String? = null
        ): Fragment = WebViewFragment().apply {
            // putString accepts null, so an absent ssi or dsi is stored as null and read back as
            // null.
            arguments = Bundle().apply {
                putString(ARG_PAGE_URL, pageURL)
                putInt(ARG_PAGE_TITLE_RES_ID, pageTitleResId)
                putString(ARG_SSI, ssi)
                putString(ARG_DSI, dsi)
            }
        }
    }

    private class WebChromeClientImpl: WebChromeClient() {
        /**
         * Each console line goes to ErrorLogger as "message -- from line N of source". Returning
         * true marks the message handled, so WebView does not also log it by default.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            val message = consoleMessage.message()
            val lineNumber = consoleMessage.lineNumber()
            val sourceId = consoleMessage.sourceId()
            ErrorLogger.log("$message -- from line $lineNumber of $sourceId")
            return true
        }
    }

    private class WebViewClientImpl: WebViewClient()

    /**
     * Finds the generated static bind(View) by reflection and casts the result; a missing or
     * renamed method fails only at run time.
     */
    private object ViewBindingInflater: (View)->FragmentWebViewBinding {
        // バインディングの静的メソッドを名前で取得して呼び出す
        override fun invoke(view: View) =
            FragmentWebViewBinding::class.java.getMethod("bind", View::class.java).invoke(null, view) as FragmentWebViewBinding
    }
}
