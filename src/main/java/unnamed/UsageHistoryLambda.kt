package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The scan's usage-stats history step, run through withContext: variant 2 analyses the usage
 * history into popup evidence.
 */
class UsageHistoryLambda(private val helper: UsageHelper, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, private val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val body: suspend () -> PopupEvidenceSnapshot = { collectUsageProbe(helper) }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
