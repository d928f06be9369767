// Stand-in for two suspend lambdas of Compose's tap detector: the launch body that waits for the reset job, and the onPress call (library piece the decompiled code calls).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A suspend lambda with a receiver in compiled form: invoke(receiver, continuation) returns the result or
 * COROUTINE_SUSPENDED. The completion argument of the constructors is the decompiled form's and is not used.
 */
class ProcessTask private constructor(
    private val resetJob: ValueStream?,
    private val block: ((Any?, Any?) -> Any?)?,
    private val onPress: Function3<Any?, Any?, Any?, Any?>?,
    private val pressScope: Any?,
    private val down: PointerChange?
) : (Any?, Any?) -> Any? {

    /** Waits for [resetJob] to finish, then runs [block] (a compiled suspend lambda) on the receiver. */
    @Suppress("UNUSED_PARAMETER")
    constructor(resetJob: ValueStream, block: (Any?, Any?) -> Any?, completion: Any?) :
        this(resetJob, block, null, null, null)

    /** Calls [onPress] (a compiled suspend lambda) on [pressScope] with the position of [down]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(onPress: Function3<Any?, Any?, Any?, Any?>, pressScope: Any?, down: Any?, completion: Any?) :
        this(null, null, onPress, pressScope, down as PointerChange)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val press = onPress
        if (press != null) {
            // A tail call: the press callback resumes the same continuation with its own result.
            return press.invoke(pressScope, ElapsedTime(down!!.position), continuation)
        }
        val body: suspend () -> Any? = {
            resetJob!!.join()
            suspendCoroutineUninterceptedOrReturn<Any?> { next -> block!!.invoke(receiver, next) }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
