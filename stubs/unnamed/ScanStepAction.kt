// Stand-in for the suspend lambda of a Compose text-toolbar step (copy, paste, cut) (library piece the decompiled code calls).
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Step 0, 1 or 2 of controller; no clipboard is kept by the stand-in, so it completes at once. */
class ScanStepAction(
    @JvmField val controller: ScanController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val step: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
