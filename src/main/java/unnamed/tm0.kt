package unnamed

/**
 * The scan rounds' verification step, chosen by variant (2): whether a candidate package is
 * confirmed and handled in the round.
 */
class tm0(
    private val session: AdwareCleanerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: hp?,
    private val variant: Int,
) : suspend (String) -> Boolean {
    override suspend fun invoke(packageName: String): Boolean =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
}
