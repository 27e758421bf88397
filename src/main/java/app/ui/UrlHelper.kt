/*
 * Opens a URI from an activity by its scheme, either as a plain ACTION_VIEW intent or as a Custom
 * Tab with a title and a tinted toolbar.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.observers.ColorResolver
import jp.co.alvador.snowpeak.R

// http opens an external viewer, https opens a Custom Tab; other schemes are ignored.
internal fun Activity.openInBrowser(uri: Uri, anim: Boolean = false) {
    // The scheme match is exact and case-sensitive, and a null scheme, as in a relative URI,
    // matches neither branch.
    when (uri.scheme) {
        "http" -> {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        "https" -> {
            val builder = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(ColorResolver.getColor(this, R.color.purple_500))

            // With anim set, the tab slides in from the right on open, and the slides reverse on
            // exit.
            val customTabsIntent = if (anim) {
                builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
                    .setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right)
                    .build()
            } else {
                builder.build()
            }
            customTabsIntent.launchUrl(this, uri)
        }
    }
}
