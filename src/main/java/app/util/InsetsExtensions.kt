/*
 * Gives screens three ways to clear the system bars: always the top, always the bottom, or only
 * the edges a view turns out to overlap once it has been laid out. adjustForSystemBars and
 * setupContainer are other names for the fixed top and bottom cases.
 */
package app.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import dev.chrisbanes.insetter.applyInsetter

// The screens draw behind the system bars; these pad a view clear of them, on top of its own
// padding.

/** Pads the view's top by the status bar. */
fun View.applyTopInset() {
    applyInsetter { type(statusBars = true) { padding(top = true) } }
}

/** Pads the view's bottom by the navigation bar. */
fun View.applyBottomInset() {
    applyInsetter { type(navigationBars = true) { padding(bottom = true) } }
}

/**
 * Pads the view by the system bars it overlaps, as found at its first layout: by the status bar
 * when it reaches into it at the top, by the navigation bar when it does so at the bottom.
 */
fun View.applyInsets() = doOnLayout {
    // When the window gives no insets, the view is left unpadded.
    val bars = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.systemBars())
        ?: return@doOnLayout
    // getLocationInWindow fills x and then y, so index 1 is the view's top in window coordinates.
    val top = IntArray(2).also(this::getLocationInWindow)[1]
    val underStatusBar = top < bars.top
    // Example: with a 2000 px root view, a 100 px navigation bar, a top of 1800 and a height of
    // 150, 1950 is greater than 1900, so the bottom gets padded.
    val overNavigationBar = top + height > rootView.height - bars.bottom
    if (underStatusBar || overNavigationBar) {
        // Both bar types can be padded in one call, and a view that overlaps neither gets no
        // insetter.
        applyInsetter { type(statusBars = underStatusBar, navigationBars = overNavigationBar) { padding() } }
    }
}

fun adjustForSystemBars(view: View) = view.applyTopInset()

/** Pads a container that sits at the screen's bottom (a footer, a start button's frame) above the navigation bar. */
fun View.setupContainer() = applyBottomInset()
