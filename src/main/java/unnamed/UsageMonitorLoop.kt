/*
 * Watches which apps come to the foreground during a timed window. About once a second it reads
 * usage events and counts foreground events per package, skipping this app and launchers, then
 * calls onTick with the seconds left. After the window, it compares total usage time before and
 * after, so a package that gained at least 1500 ms is also flagged. Packages with two or more
 * events are partial; every other flagged package is complete. The result holds the evidence, a
 * weight per package and the time of the last events query. Without usage access, it returns an
 * empty result at once.
 */
package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.util.Log
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import java.util.LinkedHashMap

class UsageMonitorLoop(
    private val probe: UsageHelper,
    private val since: Long,
    private val totalSeconds: Int,
    private val onTick: suspend (Int) -> Unit,
) {
    suspend fun monitor(): PopupMonitorResult {
        val context = probe.context
        if (!probe.hasUsageAccess()) {
            return PopupMonitorResult(PopupEvidenceSnapshot(), emptyMap(), 0L)
        }
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val ownPackage = context.packageName
        val start = System.currentTimeMillis()
        // Adding 1 ms leaves out events stamped exactly at since.
        val startTime = since + 1
        val seenEventKeys = mutableSetOf<String>()
        val eventPackages = linkedMapOf<String, Int>()
        val beforeTimes = UsageHelper.queryUsageTimes(probe, usageStatsManager)
        val launchers = UsageHelper.queryLauncherPackages(probe)
        var lastUsageQueryTime = start

        var elapsed = 0
        // The loop is bounded by wall-clock seconds rather than by the number of passes, so slow
        // passes mean fewer ticks.
        while (elapsed < totalSeconds) {
            val now = System.currentTimeMillis()
            lastUsageQueryTime = now
            // Every pass queries again from the same start, so earlier events come back.
            // seenEventKeys keeps them from being counted twice.
            val events = usageStatsManager.queryEvents(startTime, now)
            val event = UsageEvents.Event()
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND || event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    // Names are lowercased before they are compared, and events with no package
                    // are skipped.
                    val pkg = event.packageName?.lowercase() ?: continue
                    if (pkg != ownPackage && pkg !in launchers) {
                        // Each foreground event is counted once, keyed by package and timestamp.
                        val key = "$pkg:${event.timeStamp}"
                        if (seenEventKeys.add(key)) {
                            eventPackages[pkg] = (eventPackages[pkg] ?: 0) + 1
                        }
                    }
                }
            }
            // Measured from now, which is taken before the query. With start 0, now 3400 and
            // totalSeconds 10, elapsed is 3 and onTick gets 7.
            val elapsedAfter = ((now - start) / 1000).toInt()
            val remaining = maxOf(0, totalSeconds - elapsedAfter)
            onTick(remaining)
            kotlinx.coroutines.delay(1000)
            elapsed = elapsedAfter
        }

        val completeEventPackages = mutableSetOf<String>()
        val partialEventPackages = mutableSetOf<String>()
        for ((pkg, count) in eventPackages) {
            // A package with 3 events is partial; one with a single event is complete.
            if (count >= 2) partialEventPackages += pkg else completeEventPackages += pkg
        }

        val afterTimes = UsageHelper.queryUsageTimes(probe, usageStatsManager)
        val diffHits = mutableListOf<String>()
        for (entry in afterTimes) {
            // A package missing from the first query counts from 0, so all of its usage time
            // counts as its gain.
            val before = beforeTimes[entry.key] ?: 0L
            val deltaMs = entry.value - before
            val pkg = entry.key
            if (pkg != ownPackage && pkg !in launchers && deltaMs >= 1500L) {
                // A usage-time hit makes a package complete even with no counted events, unless
                // events already made it partial.
                if (pkg !in partialEventPackages) completeEventPackages += pkg
                diffHits += "diff:$pkg+${deltaMs}ms"
            }
        }

        Log.i(
            "UsageStatsPopupProbe",
            "live monitor: event_pkgs=${eventPackages.size} diff_takeovers=${diffHits.size} " +
                diffHits.take(8).joinToString(",")
        )
        // Weights start from the event counts; packages found only by usage time get weight 1.
        val mergedWeights = LinkedHashMap<String, Int>(eventPackages)
        diffHits.forEach { diffKey ->
            val pkg = diffKey.removePrefix("diff:").substringBefore('+')
            if (pkg !in mergedWeights) mergedWeights[pkg] = 1
        }

        val evidence = PopupEvidenceSnapshot(
            completePopupPackages = completeEventPackages,
            partialPopupPackages = partialEventPackages,
            diagnostics = mutableListOf<String>().also { list ->
                eventPackages.forEach { (pkg, count) -> list += "usagestats:${pkg}x$count" }
                // Diagnostics list each event count as "usagestats:pkgxN", followed by the
                // usage-time hits.
                list += diffHits
            },
        )
        // If totalSeconds is 0 or less the loop never runs, and the reported query time stays at
        // start.
        return PopupMonitorResult(evidence, mergedWeights, lastUsageQueryTime)
    }
}
