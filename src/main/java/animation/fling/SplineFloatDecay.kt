/*
 * Adapts FlingDecay to Compose's FloatDecayAnimationSpec. Each query turns play time from
 * nanoseconds into whole milliseconds, builds a FlingInfo from the start velocity and adds its
 * signed offset to the start value. Friction comes from ViewConfiguration when the spec is
 * created, and the velocity threshold is 0.
 */
package animation.fling

import androidx.compose.animation.core.FloatDecayAnimationSpec
import kotlin.math.sign
import android.view.ViewConfiguration
import androidx.compose.ui.unit.Density

class SplineFloatDecay(density: Density) : FloatDecayAnimationSpec {

    private val decay = FlingDecay(ViewConfiguration.getScrollFriction(), density)

    override val absVelocityThreshold: Float get() = 0f

    // Velocity at the given play time
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        // Integer division drops the sub-millisecond part, so 1_999_999 ns counts as 1 ms.
        val playTimeMillis = playTimeNanos / 1_000_000L
        return decay.flingInfo(initialVelocity).velocity(playTimeMillis)
    }

    // Duration of the fling in nanoseconds
    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long {
        return decay.duration(initialVelocity) * 1_000_000L
    }

    // Value at which the fling comes to rest
    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        // Equals getValueFromNanos at the full duration, where the spline's last position entry is
        // 1.
        return initialValue + signedDistance(initialVelocity)
    }

    // Value at the given play time
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1_000_000L
        return initialValue + decay.flingInfo(initialVelocity).position(playTimeMillis)
    }

    private fun signedDistance(initialVelocity: Float) =
        decay.distance(initialVelocity) * sign(initialVelocity)
}
