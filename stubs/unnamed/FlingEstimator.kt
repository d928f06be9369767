// Stand-in for Compose's FlingCalculator (Android OverScroller spline physics; library piece the decompiled code calls).
package unnamed

import kotlin.math.exp
import kotlin.math.ln

/** [friction] is the scroll friction (Android's default is 0.015); [density] is pixels per dp. */
class FlingEstimator(private val friction: Float, density: Float) {
    private val physicalCoefficient: Float = GravityEarth * InchesPerMeter * density * 160f * 0.84f

    /** Distance and duration of a fling that starts at [velocity] pixels per second. */
    fun flingInfo(velocity: Float): Info {
        val deceleration = SplineCurve.deceleration(velocity, friction * physicalCoefficient)
        val decelMinusOne = DecelerationRate - 1.0
        val distance = friction * physicalCoefficient * exp(DecelerationRate / decelMinusOne * deceleration)
        val duration = 1000.0 * exp(deceleration / decelMinusOne)
        return Info(velocity, distance.toFloat(), duration.toLong())
    }

    /** [duration] is in milliseconds; [distance] is in pixels and never negative. */
    class Info(val initialVelocity: Float, val distance: Float, val duration: Long)

    private companion object {
        val DecelerationRate: Double = ln(0.78) / ln(0.9)
        const val GravityEarth: Float = 9.80665f
        const val InchesPerMeter: Float = 39.37f
    }
}
