package unnamed

import com.taltavel.adwarecleaner.data.AdwareFinding

/**
 * Coroutine body that removes the selected findings in one run, with root.
 */
class BatchFindingsCoroutine(
    private val findings: List<AdwareFinding>,
    private val viewModel: AdwareCleanerViewModel,
    completion: hp?,
) : fj1(2, completion), m50 {
    override fun create(value: Any?, completion: hp): hp = BatchFindingsCoroutine(findings, viewModel, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as hp) as BatchFindingsCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? =
        throw UnsupportedOperationException("Removal: queue and uninstall dialog, accessibility helper, auto clean, root cleanup, allowlist, popup-permission tab")
}
