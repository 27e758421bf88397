// Stand-in for com.github.chrisbanes:PhotoView (a zoomable ImageView), which is not served here (it is published on
// JitPack only): the members the app calls. The image is fitted to the view (fit-center); a pinch zooms it between 1x
// and 3x around the pinch focus, a drag pans it while zoomed, a double tap toggles between 1x and 2x. Each scale
// change is reported to the OnScaleChangedListener, and scale is the current zoom relative to the fitted image.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Called with the factor of each scale step and its focus point. */
    fun interface OnScaleChangedListener {
        fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
    }

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)
    private var scaleChangeListener: OnScaleChangedListener? = null

    /**
     * These scales are set here without any check, and there is no medium scale. PhotoView also
     * keeps a medium scale and throws IllegalArgumentException unless minimum < medium < maximum.
     */
    var minimumScale = 1.0f
    var maximumScale = 3.0f

    /** The current zoom relative to the fitted image (1 = fitted). */
    val scale: Float
        get() {
            suppMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = detector.scaleFactor
            if (factor.isNaN() || factor.isInfinite()) return false
            val target = (scale * factor).coerceIn(minimumScale, maximumScale)
            applyScale(target / scale, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // A drag only pans while the image is zoomed. This stub has no fling, unlike PhotoView,
        // which keeps the image moving after a fast drag.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= minimumScale) return false
            suppMatrix.postTranslate(-distanceX, -distanceY)
            updateMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // A double tap toggles between the minimum scale and twice it (capped at the maximum).
            // PhotoView instead steps through its minimum, medium and maximum scales.
            val target = if (scale > minimumScale) minimumScale else (minimumScale * 2f).coerceAtMost(maximumScale)
            applyScale(target / scale, e.x, e.y)
            return true
        }
    })

    init {
        super.setScaleType(ScaleType.MATRIX)
    }

    fun setOnScaleChangeListener(listener: OnScaleChangedListener?) {
        scaleChangeListener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        resetMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed) resetMatrix()
        return changed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed the parent (a pager) must not steal the pan.
        parent?.requestDisallowInterceptTouchEvent(scale > minimumScale || event.pointerCount > 1)
        return true
    }

    private fun applyScale(factor: Float, focusX: Float, focusY: Float) {
        suppMatrix.postScale(factor, factor, focusX, focusY)
        updateMatrix()
        scaleChangeListener?.onScaleChange(factor, focusX, focusY)
    }

    /** Fits the drawable into the view (fit-center) and drops any zoom. */
    private fun resetMatrix() {
        val d = drawable
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        baseMatrix.reset()
        suppMatrix.reset()
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        updateMatrix()
    }

    /** Keeps the zoomed image over the view (no empty band where the image is larger than the view). */
    private fun updateMatrix() {
        val d = drawable
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        if (d != null) {
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            val w = width.toFloat()
            val h = height.toFloat()
            val dx = when {
                rect.width() <= w -> (w - rect.width()) / 2f - rect.left
                rect.left > 0 -> -rect.left
                rect.right < w -> w - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= h -> (h - rect.height()) / 2f - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < h -> h - rect.bottom
                else -> 0f
            }
            suppMatrix.postTranslate(dx, dy)
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
        }
        imageMatrix = drawMatrix
    }
}
