package unnamed

import androidx.compose.runtime.snapshotFlow
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bodies run with a receiver for a suspended caller. Built with the scan's allowlist, scanner,
 * definitions and evidence, it scans the installed apps into the report (run through
 * withContext). Built with progress, it is the body of a Compose snapshot flow (library part):
 * every value progress reads, again after each snapshot change, goes to the collector receiver.
 */
class ReportScanLambda : Function2<Any?, Any?, Any?> {
    private val progress: StateValueLambda?
    private val filter: Set<*>?
    private val scanner: AdwareScanner?
    private val definitions: AdwareDefinitions?
    private val evidence: PopupEvidenceSnapshot?

    constructor(progress: StateValueLambda, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) {
        this.progress = progress
        this.filter = null
        this.scanner = null
        this.definitions = null
        this.evidence = null
    }

    constructor(
        filter: Set<*>,
        scanner: AdwareScanner,
        definitions: AdwareDefinitions,
        evidence: PopupEvidenceSnapshot,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    ) {
        this.progress = null
        this.filter = filter
        this.scanner = scanner
        this.definitions = definitions
        this.evidence = evidence
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val source = progress
        val body: suspend () -> Any? = if (source != null) {
            { snapshotFlow { source.invoke() }.collect(receiver as FlowCollector<Any?>) }
        } else {
            { AdwareScanCoroutine().scan(filter as Set<String>, scanner!!, definitions!!, evidence!!) }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
