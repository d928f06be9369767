package unnamed

import kotlin.coroutines.Continuation

/**
 * The scan rounds' progress callback (round, done, total), which reports on the view model's status.
 */
class SessionCallbackLambda(
    private val viewModel: AdwareCleanerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (Int, Int, Int) -> Unit {
    /**
     * done and total are the seconds of the round's live monitor; the status shows the round out of
     * the at most 6 that collectEvidence runs and the seconds left.
     */
    override suspend fun invoke(round: Int, done: Int, total: Int) {
        viewModel.setStatus(String.format(LocalizedStrings.getString("scan_round_live"), round, 6, maxOf(0, total - done)))
    }
}
