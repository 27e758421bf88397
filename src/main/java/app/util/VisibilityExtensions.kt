/*
 * Shows a view, or sets its enabled state with opacity to match: 1 when enabled and 0.5 when
 * disabled.
 */
package app.util

import android.view.View

/** Alpha of a disabled view. */
private const val DISABLED_ALPHA = 0.5f

fun View.setVisible() {
    visibility = View.VISIBLE
}

/** Enables the view at full opacity, or disables and dims it. */
fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else DISABLED_ALPHA
}

fun setEnabledState(view: View) = view.setEnabledWithAlpha(true)
