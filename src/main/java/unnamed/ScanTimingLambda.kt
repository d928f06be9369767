package unnamed

/**
 * The scan rounds' live popup monitor: watches for up to limit seconds from startTime, reporting
 * progress, and returns the popup count per package.
 */
class ScanTimingLambda(
    private val session: AdwareCleanerViewModel,
    private val startTime: b41,
    @Suppress("UNUSED_PARAMETER") completion: hp?,
) : suspend (Int, suspend (Int, Int) -> Unit) -> Map<String, Int> {
    override suspend fun invoke(limit: Int, progress: suspend (Int, Int) -> Unit): Map<String, Int> =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
}
