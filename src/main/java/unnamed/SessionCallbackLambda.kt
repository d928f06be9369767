package unnamed

/**
 * The scan rounds' progress callback (round, done, total), which reports on the view model's status.
 */
class SessionCallbackLambda(
    private val session: AdwareCleanerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: hp?,
) : suspend (Int, Int, Int) -> Unit {
    override suspend fun invoke(round: Int, done: Int, total: Int): Unit =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
}
