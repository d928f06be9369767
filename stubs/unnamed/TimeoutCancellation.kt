// Stand-in for Compose's CancelTimeoutCancellationException (library piece the decompiled code calls).
package unnamed

import java.util.concurrent.CancellationException

/** Cancels a pointer-wait timeout job once its block has finished. */
object TimeoutCancellation : CancellationException() {
    private fun readResolve(): Any = TimeoutCancellation
}
