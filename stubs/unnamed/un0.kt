// Stand-in for kotlinx.coroutines' Flow.collect under a renamed name (library piece ScanCoroutine calls).
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object un0 {
    /** Collects producer into block for the suspended caller. */
    @JvmStatic
    fun k(producer: p01, block: kk1, continuation: hp): Any? {
        val call: suspend () -> Unit = { producer.collect(block) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
