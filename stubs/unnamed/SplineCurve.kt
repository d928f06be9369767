// Stand-in for Compose's AndroidFlingSpline (Android OverScroller spline table; library piece the decompiled code calls).
package unnamed

import kotlin.math.abs
import kotlin.math.ln

object SplineCurve {
    private const val Samples = 100
    private const val Inflection = 0.35f
    private const val StartTension = 0.5f
    private const val EndTension = 1.0f
    private const val P1 = StartTension * Inflection
    private const val P2 = 1.0f - EndTension * (1.0f - Inflection)

    /** Fraction of the fling distance covered at each of the sample times 0, 1/100, ... 1. */
    private val positions = FloatArray(Samples + 1)

    init {
        var xMin = 0.0f
        for (i in 0 until Samples) {
            val alpha = i.toFloat() / Samples
            var xMax = 1.0f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1.0f - x) * StartTension + x) + x * x * x
        }
        positions[Samples] = 1.0f
    }

    /** Distance and velocity coefficients at [time], the elapsed fraction of the fling (1 or more gives the end). */
    fun at(time: Float): Point {
        val t = if (time < 0f) 0f else time
        val index = (Samples * t).toInt()
        if (index >= Samples) return Point(1f, 0f)
        val tInf = index.toFloat() / Samples
        val tSup = (index + 1).toFloat() / Samples
        val dInf = positions[index]
        val dSup = positions[index + 1]
        val velocityCoefficient = (dSup - dInf) / (tSup - tInf)
        return Point(dInf + (t - tInf) * velocityCoefficient, velocityCoefficient)
    }

    /** The log deceleration of a fling at [velocity] under [friction] (friction times the physical coefficient). */
    fun deceleration(velocity: Float, friction: Float): Double = ln(Inflection * abs(velocity) / friction.toDouble())

    class Point(val distanceCoefficient: Float, val velocityCoefficient: Float)
}
