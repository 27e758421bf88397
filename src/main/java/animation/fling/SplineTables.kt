/*
 * Fills FlingCalculator's position and time tables by sampling two cubic curves, each running from
 * 0 at parameter 0 to 1 at parameter 1. For each sample x = i / nbSamples, it bisects for the
 * parameter at which one curve equals x and stores the other curve's value there. createDecaySpec
 * wraps SplineFloatDecay as a Compose DecayAnimationSpec.
 */
package animation.fling

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import kotlin.math.abs
import androidx.compose.ui.unit.Density

object SplineTables {
    /**
     * Both arrays need at least nbSamples + 1 entries, since the last entry is written after the
     * loop.
     */
    fun fill(splinePositions: FloatArray, splineTimes: FloatArray, nbSamples: Int) {
        computeSplines(splinePositions, splineTimes, nbSamples)
    }

    private fun computeSplines(
        splinePositions: FloatArray,
        splineTimes: FloatArray,
        nbSamples: Int
    ) {
        // The lower bisection bounds carry over from one sample to the next
        var positionStart = 0f
        var timeStart = 0f

        // Carrying the lower bounds over relies on x growing with i and each curve rising with its
        // parameter; only end resets to 1 for each sample.
        for (i in 0 until nbSamples) {
            val x = i.toFloat() / nbSamples
            var end = 1f
            var tCurrent = 0f
            var invT = 0f
            var coef = 0f
            var cube = 0f
            var xCurrent: Float
            // Example: for i = 0, x is 0, and the first midpoint 0.5 gives xCurrent 0.321875,
            // above x. So end drops to 0.5, and halving goes on until xCurrent is within 1e-5 of
            // 0.
            do {
                tCurrent = (end - positionStart) / 2.0f + positionStart
                invT = 1.0f - tCurrent
                coef = tCurrent * 3.0f * invT
                cube = tCurrent * tCurrent * tCurrent
                xCurrent = (invT * 0.175f + tCurrent * 0.35000002f) * coef + cube
                if (abs(xCurrent - x) < 1e-5) {
                    break
                }
                if (xCurrent > x) {
                    end = tCurrent
                } else {
                    positionStart = tCurrent
                }
            } while (true)

            splinePositions[i] = coef * (invT * 0.5f + tCurrent) + cube

            end = 1f
            do {
                tCurrent = (end - timeStart) / 2.0f + timeStart
                invT = 1.0f - tCurrent
                coef = tCurrent * 3.0f * invT
                cube = tCurrent * tCurrent * tCurrent
                xCurrent = (invT * 0.5f + tCurrent) * coef + cube
                if (abs(xCurrent - x) < 1e-5) {
                    break
                }
                if (xCurrent > x) {
                    end = tCurrent
                } else {
                    timeStart = tCurrent
                }
            } while (true)

            splineTimes[i] = coef * (invT * 0.175f + tCurrent * 0.35000002f) + cube
        }
        // The loop stops one short of nbSamples, so the final entries are set to 1 directly.
        splineTimes[nbSamples] = 1f
        splinePositions[nbSamples] = 1f
    }

    fun <T> createDecaySpec(density: Density): DecayAnimationSpec<T> {
        return SplineFloatDecay(density).generateDecayAnimationSpec()
    }
}
