// Stand-in for kotlinx.coroutines' flow { } builder (SafeFlow) under a renamed name (library piece ScanCoroutine calls): b() is collect.
package unnamed

class x(private val producer: j3) {
    /** Runs the flow body with the collector as its receiver for the suspended caller. */
    fun b(collector: xh, continuation: hp): Any? = producer.invoke(collector, continuation)
}
