// Stand-in for kotlinx.coroutines' flow { } builder (SafeFlow) under a renamed name (library piece ScanCoroutine calls): b() is collect.
package unnamed

import kotlin.coroutines.Continuation

class x(private val producer: j3) {
    /** Runs the flow body with the collector as its receiver for the suspended caller. */
    fun b(collector: xh, continuation: Continuation<Any?>): Any? = producer.invoke(collector, continuation)
}
