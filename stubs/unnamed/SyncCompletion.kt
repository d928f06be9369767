// Stand-in for two suspend lambdas of Compose's tap detector that end a press: pressScope.cancel() and pressScope.release() (library piece the decompiled code calls).
package unnamed

/**
 * A suspend lambda with a receiver in compiled form (invoke(receiver, continuation)). Mode 1 releases the press,
 * any other mode cancels it; neither suspends. The completion argument is the decompiled form's and is not used.
 */
class SyncCompletion(
    private val pressScope: DensityDelegate,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val mode: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        if (mode == 1) {
            pressScope.release()
        } else {
            pressScope.cancel()
        }
        return kotlin.Unit
    }
}
