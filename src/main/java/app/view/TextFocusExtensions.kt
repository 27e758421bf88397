/*
 * Clears a tapped link's highlight: the selection is removed only if the text is Spannable, and
 * focus is cleared either way.
 */
package app.view

import android.text.Selection
import android.text.Spannable
import android.widget.TextView

/**
 * Drops the selection and focus that LinkMovementMethod leaves on a tapped link, so the text looks
 * as before the tap.
 */
fun TextView.resetTextFocus() {
    (text as? Spannable)?.let { Selection.removeSelection(it) }
    clearFocus()
}
