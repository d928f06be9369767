package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The scan rounds' live popup monitor: watches for up to limit seconds from startTime, reporting
 * progress, and returns the popup count per package.
 */
class ScanTimingLambda(
    private val viewModel: AdwareCleanerViewModel,
    private val startTime: Ref.LongRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (Int, suspend (Int, Int) -> Unit) -> Map<String, Int> {
    /**
     * Runs the usage-stats live monitor for limit seconds over the events since startTime, reporting
     * (seconds done, limit) on each tick. startTime then moves to the end of the monitor's last query,
     * so the next round counts only newer events.
     */
    override suspend fun invoke(limit: Int, progress: suspend (Int, Int) -> Unit): Map<String, Int> {
        // The monitor queries from one after its start, so a start time of this very millisecond is
        // taken one earlier; the query then covers nothing rather than an inverted range.
        val since = minOf(startTime.element, System.currentTimeMillis() - 1)
        val result = UsageMonitorLoop(viewModel.usageHelper, since, limit) { remaining ->
            progress(limit - remaining, limit)
        }.monitor()
        if (result.lastUsageQueryTime > 0) startTime.element = result.lastUsageQueryTime
        return result.weights
    }
}
