/*
 * Runs one of two jobs, chosen by the constructor. With a holder, it animates the holder's
 * animatable to targetValue using the spec, then returns. With a FrameDriver, it waits for frame
 * after frame, giving the driver and a motion scale each time, until the scope stops being active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ScrollAnimator {
    private val mode: Int
    private val holder: AnimationHolder?
    private val targetValue: Float
    private val animationSpec: AnimationSpecConfig?
    private val deltaProvider: FrameDriver?

    constructor(holder: AnimationHolder, targetValue: Float, animationSpec: AnimationSpecConfig) {
        mode = 0
        this.holder = holder
        this.targetValue = targetValue
        this.animationSpec = animationSpec
        deltaProvider = null
    }

    constructor(deltaProvider: FrameDriver) {
        mode = 1
        holder = null
        targetValue = 0f
        animationSpec = null
        this.deltaProvider = deltaProvider
    }

    suspend fun run(scope: CoroutineScope) {
        when (mode) {
            // The non-null assertions rely on the first constructor, the only one that sets mode
            // 0.
            0 -> (holder!!.animatable as AnimatableValue).animateTo(targetValue, animationSpec!!)
            else -> {
                // The scale is read once from the scope's context and reused for every frame.
                val scale = MotionScale.of(scope.coroutineContext)
                // Keeps requesting frames until the scope is cancelled.
                while (scope.isActive) {
                    // The frame clock comes from the running coroutine's own context, not the
                    // scope's.
                    FrameClocks.of(coroutineContext).awaitFrame(FrameStep(deltaProvider!!, scale))
                }
            }
        }
    }
}
