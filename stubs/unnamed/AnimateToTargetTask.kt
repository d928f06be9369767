// Stand-in for the animation loop of Compose's animateValueAsState (library piece the decompiled code calls).
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Takes each target sent on channel (a kotlinx channel) and moves the animatable to it, then calls
 * the listener in listenerState, if any, with the new value. Frames are not animated: the value
 * goes straight to the target, where an animation would end.
 */
class AnimateToTargetTask(
    @JvmField val channel: Any?,
    @JvmField val animatable: Animatable,
    @JvmField val specState: MutableState<*>,
    @JvmField val listenerState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        for (target in channel as ReceiveChannel<Any?>) {
            animatable.snapTo(target)
            @Suppress("UNCHECKED_CAST")
            (listenerState.value as? (Any?) -> Any?)?.invoke(target)
        }
    }
}
