package animation.fling

import kotlin.math.ln

object FlingConstants {
    /**
     * ln(0.78) / ln(0.9) is about 2.358. FlingDecay uses it as exponent base r.
     */
    private val deceleration = ln(0.78) / ln(0.9)

    val decelerationRatio: Float = deceleration.toFloat()

    // g (gravity) * DPI (dots per inch on screen) * friction.
    fun physicalCoefficient(friction: Float, density: Float): Float =
        density * 386.0878f * 160.0f * friction
}
