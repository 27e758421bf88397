package animation.fling

import b0.G_2
import kotlin.math.sign
import text.unit.e_2

/**
 * Adapts FlingDecay to nanosecond play times. The start value only offsets positions and never
 * changes the velocity or duration.
 */
class SplineFloatDecay(density: e_2) : G_2 {

    private val decay = FlingDecay(scrollFriction(), density)

    override fun a(): Float = 0f

    // Velocity at the given play time
    override fun b(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        // Integer division truncates to whole milliseconds, so 1_999_999 ns becomes 1 ms.
        val playTimeMillis = playTimeNanos / 1_000_000L
        return decay.flingInfo(initialVelocity).velocity(playTimeMillis)
    }

    // Duration of the fling in nanoseconds
    override fun c(initialValue: Float, initialVelocity: Float): Long {
        // Milliseconds become nanoseconds, so 250 ms gives 250_000_000.
        return decay.duration(initialVelocity) * 1_000_000L
    }

    // Value at which the fling comes to rest
    override fun d(initialValue: Float, initialVelocity: Float): Float {
        return initialValue + signedDistance(initialVelocity)
    }

    // Value at the given play time
    override fun e(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1_000_000L
        return initialValue + decay.flingInfo(initialVelocity).position(playTimeMillis)
    }

    private fun signedDistance(initialVelocity: Float) =
        decay.distance(initialVelocity) * sign(initialVelocity)
}
