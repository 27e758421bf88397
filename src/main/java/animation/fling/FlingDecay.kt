/*
 * Turns a start velocity into a fling's total distance and its duration in milliseconds. Both come
 * from one logarithm of speed over friction times a density-scaled coefficient. FlingInfo then
 * spreads the distance over time with FlingCalculator's spline table.
 */
package animation.fling

import kotlin.math.exp
import kotlin.math.sign
import androidx.compose.ui.unit.Density

class FlingDecay(private val friction: Float, private val density: Density) {

    /**
     * Uses a fixed friction of 0.84 rather than the constructor's friction, which logVelocity and
     * distance apply separately.
     */
    private val coefficient = physicalCoefficient(density)

    private fun physicalCoefficient(density: Density): Float =
        FlingConstants.physicalCoefficient(friction = 0.84f, density = density.density)

    private fun logVelocity(velocity: Float) =
        FlingCalculator.logTerm(velocity, friction * coefficient)

    fun distance(velocity: Float): Float {
        val logVelocity = logVelocity(velocity)
        // decelerationRatio is about 2.36, so this is friction * coefficient * (0.35 *
        // abs(velocity) / (friction * coefficient)) raised to about 1.74, never negative for
        // positive friction and density. Zero velocity gives ln 0, minus infinity, and so a
        // distance and duration of 0.
        return (friction * coefficient * exp((FlingConstants.decelerationRatio / (FlingConstants.decelerationRatio - 1.0)) * logVelocity)).toFloat()
    }

    fun duration(velocity: Float): Long {
        val logVelocity = logVelocity(velocity)
        return (exp(logVelocity / (FlingConstants.decelerationRatio - 1.0)) * 1000.0).toLong()
    }

    fun flingInfo(velocity: Float): FlingInfo {
        val logVelocity = logVelocity(velocity)
        // Repeats the formulas of distance and duration over a single logarithm, so a change to
        // either must be made here too.
        return FlingInfo(
            initialVelocity = velocity,
            distance = (friction * coefficient * exp((FlingConstants.decelerationRatio / (FlingConstants.decelerationRatio - 1.0)) * logVelocity)).toFloat(),
            duration = (exp(logVelocity / (FlingConstants.decelerationRatio - 1.0)) * 1000.0).toLong()
        )
    }

    data class FlingInfo(
        val initialVelocity: Float,
        val distance: Float,
        val duration: Long
    ) {
        fun position(time: Long): Float {
            val coefficient = if (duration > 0) {
                FlingCalculator.coefficients(time.toFloat() / duration).distanceCoefficient
            } else 1f

            return distance * sign(initialVelocity) * coefficient
        }

        fun velocity(time: Long): Float {
            val progress = if (duration > 0) time.toFloat() / duration else 1f
            val coefficient = FlingCalculator.coefficients(progress).velocityCoefficient

            // Example: velocity coefficient 2, distance 1000 and duration 500 ms give 2 * 1000 /
            // 500 * 1000 = 4000 units per second.
            return coefficient * sign(initialVelocity) * distance / duration * 1000f
        }
    }
}
