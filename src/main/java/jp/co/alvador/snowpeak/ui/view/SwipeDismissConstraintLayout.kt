/*
 * Lets the user drag an ImageView child vertically to dismiss it, fading the view as it moves and
 * reporting dismissal through onDismissedListener. Touches reach a ViewDragHelper only through
 * onInterceptTouchEvent. Its DragCallback tracks the distance from the capture point and lowers
 * alpha as it grows. Once the drag is long enough, it keeps the parent from intercepting. On
 * release it either snaps the view back or fires the listener.
 */
package jp.co.alvador.snowpeak.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import com.github.chrisbanes.photoview.PhotoView
import kotlin.math.max
import timber.log.Timber
import ui.dimen.roundToInt
import ui.dimen.toDp
import ui.dimen.toPixels

class SwipeDismissConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built on the first intercepted touch, and DragCallback reads the container height at that
     * moment, so later size changes do not alter slideDistance.
     */
    private val helper by lazy { createHelper(this) }

    /**
     * Defaults to a no-op so dismissal never needs a null check.
     */
    var onDismissedListener: OnDismissedListener = NoOpDismissListener()

    companion object {
        private val DISMISS_THRESHOLD_PX = 48.toDp()

        private fun resetView(view: View) {
            view.apply {
                // Puts the view back at the top of the container, not at its captured position,
                // and restores full opacity.
                top = 0
                bottom = height
                alpha = 1.0F

                requestLayout()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With more than one pointer, for example a pinch, the event is not passed to the helper
        // and the view from helper.capturedView is reset.
        if (ev.pointerCount > 1) {
            helper.abort()
            helper.capturedView?.let { resetView(it) }
        } else {
            try {
                // An IllegalArgumentException thrown by the helper for this event is logged and
                // dropped instead of propagating out of touch dispatch.
                helper.processTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }

        // The helper only watches events here; the interception decision is left to
        // ConstraintLayout's default.
        return super.onInterceptTouchEvent(ev)
    }

    private fun createHelper(layout: SwipeDismissConstraintLayout) = ViewDragHelper.create(
        layout,
        DragCallback(layout) { notifyDismissed(layout) })

    private fun notifyDismissed(layout: SwipeDismissConstraintLayout) {
        layout.onDismissedListener.onDismissed()
    }

    private class DragCallback(
        private val container: ViewGroup,
        private val onDismissedCallback: () -> Unit) : ViewDragHelper.Callback() {

        private var initialTop: Int = 0
        private val containerHeight: Int = container.height
        private val interpolator: Interpolator = AccelerateInterpolator()
        private val slideDistance: Float = containerHeight * 0.3F
        /**
         * Distance in pixels past which the drag counts as a swipe: the dimension constant
         * converted by toPixels for this context and rounded.
         */
        private val dismissDistance: Int = DISMISS_THRESHOLD_PX.toPixels(container.context).roundToInt()

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            check(child is ImageView)

            return top.also {
                // The position is not clamped. Beyond dismissDistance from initialTop, the parent
                // is told not to intercept so it cannot take over the drag; within that distance,
                // the parent may intercept again.
                when (Math.abs(initialTop - child.top) > dismissDistance) {
                    true -> container.parent?.requestDisallowInterceptTouchEvent(true)
                    false -> container.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            check(changedView is ImageView)

            // AccelerateInterpolator squares the drag fraction. With slideDistance 600, a 300px
            // drag gives 0.5, squared to 0.25, so alpha is 0.75. From about 502px the value falls
            // to the 0.3 floor.
            changedView.alpha = max(0.3F, 1.0F - interpolator.getInterpolation(Math.abs(Math.abs(initialTop - top) / slideDistance)))
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            check(releasedChild is ImageView)

            // Alpha above 0.3 means the drag stopped short of the floor, so the view snaps back;
            // only a view held at the 0.3 floor triggers dismissal.
            when (releasedChild.alpha > 0.3F) {
                true -> resetView(releasedChild)
                false -> onDismissedCallback()
            }

            // Resetting initialTop and allowing parent interception again prepares for the next
            // capture.
            initialTop = 0
            container.parent?.requestDisallowInterceptTouchEvent(false)
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only ImageViews can be captured, which the check calls in the other callbacks rely
            // on. A PhotoView is captured only at a scale of about 1, and that branch leaves
            // initialTop unchanged, which is 0 after any release.
            return when (child is ImageView) {
                true -> when (child) {
                    is PhotoView -> Math.abs(1.0F - child.scale) < 0.00001F
                    else         -> true.also { initialTop = (child).top }
                }
                false -> false
            }
        }
    }

    private class NoOpDismissListener : OnDismissedListener {
        override fun onDismissed() {
            // do nothing
        }
    }

    interface OnDismissedListener {
        fun onDismissed()
    }
}
