/*
 * Opens links for an activity: plain URIs go through openInBrowser, while URLs carrying ssi or dsi
 * go to CustomCookieWebViewActivity.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.activity.CustomCookieWebViewActivity

/**
 * [UrlOpener] backed by an [Activity].
 */
class WebUrlOpener(private val activity: Activity) : UrlOpener {

    override fun openUri(uri: Uri, animation: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Any exception from openInBrowser, such as no handler for the intent, is caught and shown
        // as a long toast.
        runCatching {
            activity.openInBrowser(uri)
        }.onFailure {
            Toast.makeText(
                activity,
                R.string.key_delete_success,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    override fun openSsoUrlWithWebView(
        uri: String,
        ssi: String?,
        dsi: String?,
        animation: Boolean,
    ) {
        // With neither id present, it falls back to openUrl and so to openUri.
        if (ssi == null && dsi == null) {
            openUrl(uri, animation)
            return
        }
        // When only one id is set, the null one is still put as an extra.
        val intent = Intent(activity, CustomCookieWebViewActivity::class.java).apply {
            putExtra("pageURL", uri)
            putExtra("pageTitleResId", R.string.title_for_amazon)
            putExtra("ssi", ssi)
            putExtra("dsi", dsi)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent, null)
    }
}
