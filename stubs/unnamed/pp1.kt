// Stand-in for kotlinx.coroutines' coroutineScope under a renamed name (library piece ScanCoroutine calls).
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

object pp1 {
    /** Runs the recomposer's runner block in a new coroutineScope for the suspended caller. */
    @JvmStatic
    fun A(block: df, continuation: hp): Any? {
        val call: suspend () -> Unit = { coroutineScope { block.a(this) } }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
