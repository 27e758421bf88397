/*
 * Maps a fling's progress, from 0 to 1, to how far along its distance it is and how fast that
 * fraction changes. It interpolates linearly over a 101-entry position table that SplineTables
 * fills once when the object initialises. logTerm supplies the logarithm that FlingDecay builds
 * on.
 */
package animation.fling

import kotlin.math.abs
import kotlin.math.ln

object FlingCalculator {

    private val splinePositions: FloatArray
    private val splineTimes: FloatArray
    /**
     * Must stay above the init block: object properties initialise in textual order, so moving it
     * below would size the tables with 0.
     */
    private val NbSamples = 100

    init {
        splinePositions = FloatArray(NbSamples + 1)
        splineTimes = FloatArray(NbSamples + 1)
        SplineTables.fill(splinePositions, splineTimes, NbSamples)
    }

    fun logTerm(velocity: Float, friction: Float): Double =
        ln((engageDistance * abs(velocity)).toDouble() / friction)
    private val engageDistance = 0.35f

    fun coefficients(progress: Float): FlingResult {
        val t = progress.coerceIn(0f, 1f)
        var distanceCoefficient = 1f
        var velocityCoefficient = 0f

        // Example: progress 0.253 gives index 25, so the slope between entries 25 and 26 is
        // applied 0.003 past entry 25. Progress 1 gives index 100, which skips the branch and
        // returns distance 1 and velocity 0.
        val index = (NbSamples * t).toInt()
        if (index < NbSamples) {
            val tInf = index.toFloat() / NbSamples
            val tSup = (index + 1f) / NbSamples
            val dInf = splinePositions[index]
            val dSup = splinePositions[index + 1]
            velocityCoefficient = (dSup - dInf) / (tSup - tInf)
            distanceCoefficient = dInf + (t - tInf) * velocityCoefficient
        }

        return FlingResult(distanceCoefficient, velocityCoefficient)
    }

    data class FlingResult(
        val distanceCoefficient: Float,
        val velocityCoefficient: Float
    )
}
