// Stand-in for kotlinx.coroutines' launch (BuildersKt.launch$default) and withContext as the decompiled code calls them with compiled suspend lambdas (library piece).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineLaunchers {
    /**
     * The real launch in [scope] (with [context] unless bit 0 of [mask] marks it defaulted; the start is always
     * the default) of a compiled suspend lambda: its invoke(scope, continuation) runs as the coroutine body.
     */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(if (context == null || mask and 1 != 0) EmptyCoroutineContext else context) {
            runBody(block, this)
        }

    /**
     * withContext: runs the compiled suspend lambda [block] in [context] for the suspended caller [completion];
     * returns its result, or COROUTINE_SUSPENDED when [completion] is resumed with it later.
     */
    @JvmStatic
    fun withContextTask(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { withContext(context) { runBody(block, this) } }
        return call.startCoroutineUninterceptedOrReturn(completion)
    }

    /** Calls a compiled suspend lambda's invoke(receiver, continuation) with the caller's continuation. */
    suspend fun runBody(block: Function2<*, *, *>, receiver: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            @Suppress("UNCHECKED_CAST")
            (block as Function2<Any?, Any?, Any?>).invoke(receiver, ContinuationImpl.adapt(continuation))
        }
}
