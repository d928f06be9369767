// Stand-in for Compose's frame-clock lookup and withFrameNanos (library piece the decompiled code calls); the clock is the real androidx.compose.runtime.MonotonicFrameClock.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

class FrameClocks private constructor(private val clock: MonotonicFrameClock) {

    /** Suspends until the next frame and runs [step] with its time. */
    suspend fun awaitFrame(step: FrameStep) {
        clock.withFrameNanos(step)
    }

    companion object {
        /** The frame clock of [context]. */
        @JvmStatic
        fun of(context: CoroutineContext): FrameClocks = FrameClocks(
            context[MonotonicFrameClock] ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.")
        )
    }
}
