/*
 * Wraps ViewPager's two touch entry points so that an IllegalArgumentException they throw is
 * logged as a warning and the event is reported as not handled.
 */
package jp.co.alvador.snowpeak.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * A ViewPager whose pages can be pinch-zoomed. A pinch that ends while the pager is dragging hands
 * it pointer ids it no longer knows, and ViewPager then throws IllegalArgumentException
 * ("pointerIndex out of range"); such an event is dropped instead of crashing the screen.
 */
class ZoomSupportedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * A failed intercept returns false, which leaves the gesture with the child, such as the
     * zoomed page.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            false
        }
    }

    /**
     * false reports the event as unhandled; exceptions of any other type still propagate to the
     * caller.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            false
        }
    }
}
