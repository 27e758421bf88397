/*
 * Small View helpers: a click listener that drops repeated taps, a timed disable, inflation into a
 * parent, opening and closing the soft keyboard through InputMethodManager, cursor placement and
 * hiding a view. The other click names all forward to onClick, so they share its throttling.
 */
package extension

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.content.getSystemService

/** A tap this soon after the last handled one is taken for a repeat and ignored. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Sets [action] as the click listener. Taps within [CLICK_INTERVAL_MS] of the last handled tap
 * are ignored, so a double tap does not run the action twice.
 */
fun View.onClick(action: (View) -> Unit) {
    // Each onClick call gets its own lastClickAt in the listener's closure, so different views, or
    // a second onClick on the same view, never share a throttle. Starting at 0 lets the first tap
    // through, because elapsedRealtime counts from boot.
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // lastClickAt moves only on handled taps. For taps at 1000, 1300 and 1600 ms, the first is
        // handled, the second is ignored (300 < 500), and the third is handled (600 ≥ 500).
        if (now - lastClickAt >= CLICK_INTERVAL_MS) {
            lastClickAt = now
            action(view)
        }
    }
}

fun View.setOnClick(action: (View) -> Unit) = onClick(action)

fun View.setSafeOnClickListener(action: (View) -> Unit) = onClick(action)

fun View.setClickListener(action: (View) -> Unit) = onClick(action)

fun View.click(action: (View) -> Unit) = onClick(action)

fun View.setOnClickAction(action: (View) -> Unit) = onClick(action)

/** Disables the view for [CLICK_INTERVAL_MS], so a tap right after this one is ignored. */
fun View.lockClick() {
    isEnabled = false
    // The view is re-enabled after the delay no matter what its enabled state was before
    // lockClick.
    postDelayed({ isEnabled = true }, CLICK_INTERVAL_MS)
}

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/** Focuses the view and opens the soft keyboard for it. [flags] go to InputMethodManager.showSoftInput. */
fun View.showKeyboard(flags: Int = 0) {
    requestFocus()
    // Focus is requested even if no InputMethodManager is returned, in which case no keyboard
    // opens.
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, flags)
}

/** Closes the soft keyboard of the window this view is in. */
fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

/** Puts the cursor after the last character. */
fun EditText.placeCursor() = setSelection(text.length)

fun View.hide() {
    // GONE takes the view out of the layout entirely, unlike INVISIBLE, which keeps its space.
    visibility = View.GONE
}
