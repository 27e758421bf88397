/*
 * Window helpers for the soft keyboard and the system bars, all acting through the window's decor
 * view.
 */
package screen

import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Closes the soft keyboard of the view that has the focus in this window (or of the window
 * itself when nothing has it).
 */
fun Window.hideSoftKeyboard() {
    // Any view in the window carries the window's token, so the decor view serves when nothing has
    // the focus.
    val view = currentFocus ?: decorView
    // If the service lookup returns null, the safe call quietly skips hiding; flags 0 asks for no
    // special hide behavior.
    context.getSystemService(InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hides the status and navigation bars; a swipe from an edge shows them for a moment.
 */
fun Window.enableFullscreen() {
    WindowCompat.getInsetsController(this, decorView).apply {
        // The behavior is set before hide, so after an edge swipe the bars come back only as a
        // transient overlay.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Shows the status and navigation bars again.
 */
fun Window.disableFullscreen() {
    WindowCompat.getInsetsController(this, decorView).show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Dark status-bar icons, for screens with a light status-bar background.
 */
fun Window.setLightStatusBar() {
    // Nothing here sets it back to false; a later screen has to do that itself.
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
}
