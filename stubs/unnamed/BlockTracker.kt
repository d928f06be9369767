// Stand-in for the tracker a Compose node runs two blocks with (library piece ScanCoroutine calls): trackedValue is the tracked value, runBoth runs both blocks side by side.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BlockTracker {
    @JvmField
    var trackedValue: Any? = null

    /** Runs both blocks concurrently and returns when both are done. */
    fun runBoth(first: JoinJobBlock, second: TrackedValueBlock, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Unit = {
            coroutineScope {
                launch { first() }
                launch { second() }
            }
        }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
