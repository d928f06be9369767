package unnamed

import com.taltavel.adwarecleaner.data.AdwareFinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body that removes the selected findings in one run, with root (cleanUpWithRoot).
 */
class BatchFindingsCoroutine(
    private val findings: List<AdwareFinding>,
    private val viewModel: AdwareCleanerViewModel,
    completion: Continuation<Any?>?,
) : BaseContinuationImpl(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = BatchFindingsCoroutine(findings, viewModel, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<Any?>) as BatchFindingsCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (result is Failure) throw result.exception
        // Label 1 is the resume after the cleanup suspended; the body is done then.
        if (label != 0) return Unit
        label = 1
        return suspend { cleanUpWithRoot(viewModel, findings) }.startCoroutineUninterceptedOrReturn(this)
    }
}
