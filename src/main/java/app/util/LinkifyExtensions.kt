/*
 * Sets the TextView properties that make taps on its clickable spans fire.
 */
package app.util

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Makes the clickable spans of this TextView react to taps (StartupActivity's terms and privacy
 * links). The pressed-link highlight is transparent, so a tapped link does not stay coloured.
 */
fun TextView.setLinkifyEnabled() {
    linksClickable = true
    highlightColor = Color.TRANSPARENT
    // LinkMovementMethod dispatches a tap to the span under it; without it, the spans do not
    // react.
    movementMethod = LinkMovementMethod.getInstance()
}
