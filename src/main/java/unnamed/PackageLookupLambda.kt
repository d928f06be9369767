package unnamed

import kotlin.coroutines.Continuation

/**
 * The scan's related-packages step, run through withContext: the installed packages related to
 * the findings' package names.
 */
class PackageLookupLambda(
    private val repository: AppInfoLoader,
    private val packageNames: List<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        repository.loadRelatedPackages(packageNames as List<String>)
}
