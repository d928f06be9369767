// Stand-in for kotlinx.coroutines' launch and withContext under renamed names (library piece the decompiled code calls).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

object st0 {
    /** launch: see [CoroutineLaunchers.launchTask]. */
    @JvmStatic
    fun a0(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        CoroutineLaunchers.launchTask(scope, context, block, mask)

    /**
     * withContext: runs the compiled suspend lambda [block] in [context] for the suspended caller [completion];
     * returns its result, or COROUTINE_SUSPENDED when [completion] is resumed with it later.
     */
    @JvmStatic
    fun H0(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { withContext(context) { CoroutineLaunchers.runBody(block, this) } }
        return call.startCoroutineUninterceptedOrReturn(completion)
    }
}
