// Stand-in for Compose's MotionDurationScale (library piece the decompiled code calls).
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A context element that scales animation durations by [scaleFactor]. */
class MotionScale(@JvmField val scaleFactor: Float) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<MotionScale> {
        /** The scale factor of [context], 1 when it has none. */
        @JvmStatic
        fun of(context: CoroutineContext): Float = context[Key]?.scaleFactor ?: 1f
    }
}
