package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body chosen by variant: 0 and 1 emit a hover enter or exit signal (second) into the
 * signal source (first); 11 cleans up a finding (second) with root for the view model (first).
 */
class MultiBodyCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: hp?,
    private val variant: Int,
) : fj1(2, completion), m50 {
    private var label = 0

    override fun create(value: Any?, completion: hp): hp = MultiBodyCoroutine(first, second, completion, variant)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as hp) as MultiBodyCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (result is Failure) throw result.exception
        // Label 1 is the resume after the emit suspended; the body is done then.
        if (label != 0) return Unit
        label = 1
        return when (variant) {
            0, 1 -> suspend { (first as FlowFunction).emit(second as InteractionEvent) }.startCoroutineUninterceptedOrReturn(this)
            else -> throw UnsupportedOperationException("Removal: queue and uninstall dialog, accessibility helper, auto clean, root cleanup, allowlist, popup-permission tab")
        }
    }
}
