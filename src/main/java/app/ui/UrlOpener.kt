/*
 * openUrl parses its string with Uri.parse and delegates to openUri; implementers supply openUri
 * and openSsoUrlWithWebView.
 */
package app.ui

import android.net.Uri

interface UrlOpener {
    fun openUrl(url: String, animation: Boolean = false) {
        openUri(Uri.parse(url), animation)
    }

    fun openUri(uri: Uri, animation: Boolean = false)

    fun openSsoUrlWithWebView(
        uri: String,
        ssi: String? = null,
        dsi: String? = null,
        animation: Boolean = false
    )
}
