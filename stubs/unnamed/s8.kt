// Stand-in for Compose's platform text-input session on a View (library piece ScanCoroutine calls): H is the view, a() holds the input method session until cancelled.
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation

class s8(@JvmField val H: View) {
    /** startInputMethod: suspends until the caller is cancelled; never returns normally. */
    fun a(@Suppress("UNUSED_PARAMETER") handle: hj0, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Nothing = { awaitCancellation() }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
