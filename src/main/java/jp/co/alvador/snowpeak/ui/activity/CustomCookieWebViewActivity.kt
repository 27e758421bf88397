/*
 * Opens a WebViewFragment that fills the content view, using the URL, title resource, ssi and dsi
 * values read from the launch extras. Up navigation is sent through the back dispatcher, and
 * finishing with a result is delegated to an ActivityResultFinisher.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.WebViewFragment

/**
 * ヘッダ表示のあるブラウザを表示します。
 *
 * pageURL : URL、pageTitleResId : タイトル、ssi : SSI、dsi : DSI
 */
@AndroidEntryPoint
class CustomCookieWebViewActivity :
    BaseCustomCookieWebViewActivity(),
    ResultFinisher {
    private val resultFinisher = ActivityResultFinisher(this)

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        // Returning true marks Up as handled once the back press has been dispatched.
        return true
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun finish2() {
        resultFinisher.finish2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (savedInstanceState == null) {
            val pageURL: String? = bundle?.getString("pageURL")
            // Bundle.getInt returns 0 when the key is absent, so the fallback title applies only
            // when the intent has no extras at all.
            val pageTitleResId: Int =
                bundle?.getInt("pageTitleResId") ?: R.string.web_view_screen_title

            val ssi: String? = bundle?.getString("ssi")
            val dsi: String? = bundle?.getString("dsi")
            // A missing pageURL becomes an empty string, while ssi and dsi stay null when absent.
            val fragment = WebViewFragment.newInstance(
                pageURL = pageURL ?: "",
                pageTitleResId = pageTitleResId,
                ssi = ssi,
                dsi = dsi
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    override fun finishWithResult(resultCode: Int, data: Intent?) {
        resultFinisher.finishWithResult(resultCode, data)
    }

    companion object
}
