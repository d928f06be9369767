// Stand-in for Compose's platform text-input session on a View (library piece ScanCoroutine calls): startInputMethod holds the input method session until cancelled.
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation

class PlatformTextInputSession(@JvmField val view: View) {
    /** Suspends until the caller is cancelled; never returns normally. */
    fun startInputMethod(@Suppress("UNUSED_PARAMETER") handle: TextInputMethodSession, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Nothing = { awaitCancellation() }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
