// Stand-in for the tracker a Compose node runs two blocks with (library piece ScanCoroutine calls): e is the tracked value, a() runs both blocks side by side.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class hr1 {
    @JvmField
    var e: Any? = null

    /** Runs both blocks concurrently and returns when both are done. */
    fun a(first: kd, second: ff, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Unit = {
            coroutineScope {
                launch { first() }
                launch { second() }
            }
        }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
