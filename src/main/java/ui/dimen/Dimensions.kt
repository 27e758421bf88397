/*
 * Converts dp values to pixels by passing an Int through Float, then a Context through its
 * Resources to DisplayMetrics, and scaling by the display density. The result comes back
 * unrounded.
 */
package ui.dimen

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Converts from dp [Int] to dp [Float].
 */
fun Int.toDp(): Float {
    return this.toFloatValue()
}

/**
 * Converts from dp [Float] to px [Float].
 */
fun Float.toPixels(context: Context): Float {
    return toPixelsForResources(context.resources)
}

fun Float.toPixelsForResources(resources: Resources): Float {
    return toPixelsForMetrics(resources.displayMetrics)
}

fun Float.toPixelsForMetrics(displayMetrics: DisplayMetrics): Float {
    // For DIP units applyDimension multiplies by density, so 8f at density 2.0 gives 16f.
    val floatValue =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            displayMetrics
        )
    return roundPixels(floatValue)
}
