package jp.co.alvador.snowpeak.ui.fragment

import android.app.Activity
import android.graphics.Rect
import android.view.View
import ui.dimen.roundToInt
import ui.dimen.toDp
import ui.dimen.toPixels

/**
 * Returns whether the soft keyboard is shown over [activity].
 */
fun isKeyboardOpen(activity: Activity): Boolean {
    return activity.isOpenKeyboard()
}

// The keyboard counts as open when the visible frame is more than 50 dp shorter than the content view.
private fun Activity.isOpenKeyboard(): Boolean {
    // The visible frame shrinks when the keyboard covers the window, while the content view keeps
    // its height.
    val root = findViewById<View>(android.R.id.content)
    val visibleFrame = Rect()
    root.getWindowVisibleDisplayFrame(visibleFrame)
    // The 50 dp threshold is turned into pixels, so it scales with screen density.
    return root.height - visibleFrame.height() > 50.toDp().toPixels(this).roundToInt()
}
