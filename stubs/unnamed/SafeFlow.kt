// Stand-in for kotlinx.coroutines' flow { } builder (library piece ScanCoroutine calls).
package unnamed

import kotlin.coroutines.Continuation

class SafeFlow(private val producer: ReportScanLambda) {
    /** Runs the flow body with the collector as its receiver for the suspended caller. */
    fun collect(collector: TextFieldInputCollector, continuation: Continuation<Any?>): Any? = producer.invoke(collector, continuation)
}
