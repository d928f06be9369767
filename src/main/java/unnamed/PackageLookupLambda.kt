package unnamed

/**
 * The scan's related-packages step, run through st0 (withContext): the installed packages related to
 * the findings' package names.
 */
class PackageLookupLambda(
    private val repository: AppInfoLoader,
    private val packageNames: List<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: hp?,
) : m50 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        repository.loadRelatedPackages(packageNames as List<String>)
}
