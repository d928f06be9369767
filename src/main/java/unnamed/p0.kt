package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The scan's usage-stats history step, run through st0 (withContext): variant 2 analyses the usage
 * history into popup evidence.
 */
class p0(private val helper: UsageHelper, @Suppress("UNUSED_PARAMETER") completion: hp?, private val variant: Int) : m50 {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val body: suspend () -> PopupEvidenceSnapshot = { collectUsageProbe(helper) }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as hp)
    }
}
