package unnamed

import com.taltavel.adwarecleaner.data.AdwareFinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body chosen by variant: 0 and 1 emit a hover enter or exit signal (second) into the
 * signal source (first); 11 cleans up a finding (second) with root for the view model (first).
 */
class MultiBodyCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : BaseContinuationImpl(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = MultiBodyCoroutine(first, second, completion, variant)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<Any?>) as MultiBodyCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (result is Failure) throw result.exception
        // Label 1 is the resume after the emit or the cleanup suspended; the body is done then.
        if (label != 0) return Unit
        label = 1
        return when (variant) {
            0, 1 -> suspend { (first as FlowFunction).emit(second as InteractionEvent) }.startCoroutineUninterceptedOrReturn(this)
            else -> suspend { cleanUpWithRoot(first as AdwareCleanerViewModel, listOf(second as AdwareFinding)) }.startCoroutineUninterceptedOrReturn(this)
        }
    }
}

/**
 * Root cleanup for the detail view (MultiBodyCoroutine 11) and the popup-permission tab
 * (BatchFindingsCoroutine): each user app finding's package is force-stopped, denied the overlay permission,
 * disabled and uninstalled through the root shell, a removed one leaves the scan result and the
 * related packages, and one summary status follows. The loading flag is set while it runs and
 * cleared on every path.
 */
internal suspend fun cleanUpWithRoot(viewModel: AdwareCleanerViewModel, findings: List<AdwareFinding>) {
    viewModel.definitionsLoading = true
    var removed = 0
    var failed = 0
    try {
        findings.forEachIndexed { index, finding ->
            // System and privileged apps are only reported, never removed.
            if (finding.app.isSystem || finding.app.isPrivileged) return@forEachIndexed
            val packageName = finding.app.packageName
            viewModel.setStatus("Root ile temizlik ${index + 1}/${findings.size}: $packageName")
            // A shell that throws counts as a failure, like a package that is still installed.
            val gone = try {
                withContext(Dispatchers.IO) { viewModel.popupEvidenceCollector.remove(packageName, disable = true) }
            } catch (e: Exception) {
                false
            }
            if (gone) {
                removed += 1
                viewModel.scanResult = viewModel.scanResult?.let { result ->
                    result.copy(findings = result.findings.filter { it.app.packageName != packageName })
                }
                viewModel.relatedPackagesState.value = viewModel.relatedPackagesState.value - packageName
            } else {
                failed += 1
            }
        }
    } finally {
        viewModel.definitionsLoading = false
    }
    // For example "Root ile temizlik bitti: 1 kaldırıldı, 1 başarısız."
    viewModel.setStatus("Root ile temizlik bitti: $removed kaldırıldı" + (if (failed > 0) ", $failed başarısız" else "") + ".")
}
