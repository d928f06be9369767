/*
 * Tracks one pending enter signal per popup host and scans recent app-usage history for short
 * foreground sessions. The start and stop functions share host.pendingEnter: start stores a new
 * EnterSignal and launches its emission, and stop wraps that same signal in an ExitSignal, emits
 * it and clears the field, so repeated starts keep the first signal. collectUsageProbe reads two
 * hours of usage events and pairs each package's resume with its next pause. It counts sessions
 * lasting 300 to 6000 ms and sorts packages into thin or heavy sets by that count, leaving out
 * launcher packages.
 */
package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.util.Log
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

/**
 * Creates an [EnterSignal], emits it through the host's signal source when there is one,
 * and stores it in [PopupHost.pendingEnter]. Does nothing while one is pending.
 */
internal fun startPopupCache(host: PopupHost) {
    // Returning early stops a second start from replacing the pending signal, so the next stop
    // exits the first enter.
    if (host.pendingEnter != null) return
    val enter = EnterSignal()
    val source = host.signalSource
    if (source != null) {
        CoroutineLaunchers.launchTask(host.launchScope(), null, MultiBodyCoroutine(source, enter, null, 0), 3)
    }
    // The field is set whether or not a source exists, so a later stop still finds and clears it.
    host.pendingEnter = enter
}

/**
 * Emits an [ExitSignal] for the pending [EnterSignal] and clears it.
 * Safe to call when nothing is pending (no-op).
 */
internal fun stopPopupCache(host: PopupHost) {
    val enter = host.pendingEnter ?: return
    val exit = ExitSignal(enter)
    val source = host.signalSource
    if (source != null) {
        CoroutineLaunchers.launchTask(host.launchScope(), null, MultiBodyCoroutine(source, exit, null, 1), 3)
    }
    host.pendingEnter = null
}

internal suspend fun collectUsageProbe(helper: UsageHelper): PopupEvidenceSnapshot {
    // Without usage access an empty snapshot is returned and the usage service is never queried.
    if (!helper.hasUsageAccess()) return PopupEvidenceSnapshot()

    val ctx = helper.context
    val manager = ctx.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val ownPkg = ctx.packageName
    val endTime = System.currentTimeMillis()
    // 120 × 60 × 1000 gives 7,200,000 ms before now.
    val startTime = endTime - 120 * 60 * 1000L // 2-hour window
    val dwellMap = mutableMapOf<String, Long>()
    val burstMap = mutableMapOf<String, Int>()

    var rawTotal = 0
    var rawLifecycle = 0
    val events = manager.queryEvents(startTime, endTime)
    // One Event object is reused, and each getNextEvent call overwrites its fields, so they must
    // be read before the next call.
    val ev = UsageEvents.Event()

    while (events.hasNextEvent()) {
        events.getNextEvent(ev)
        // rawTotal also counts events skipped below for a null package or the app's own package.
        rawTotal++
        val pkg = ev.packageName?.lowercase() ?: continue
        if (pkg == ownPkg) continue

        when (ev.eventType) {
            UsageEvents.Event.ACTIVITY_RESUMED,
            UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                // The resume time is stored as the package's open session; a second resume before
                // a pause overwrites it, so only the latest start is measured.
                rawLifecycle++
                dwellMap[pkg] = ev.timeStamp
            }
            UsageEvents.Event.ACTIVITY_PAUSED,
            UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                // remove both reads and closes the open session, so a pause with no stored resume
                // adds nothing.
                rawLifecycle++
                dwellMap.remove(pkg)?.let { enter ->
                    val dt = ev.timeStamp - enter
                    // Example: resumed at 10,000 ms and paused at 12,500 ms gives dt 2500, so the
                    // package gains one burst; 250 ms or 7000 ms would not count.
                    if (dt in 300..6000) {
                        burstMap[pkg] = (burstMap[pkg] ?: 0) + 1
                    }
                }
            }
        }
    }

    Log.i(
        "UsageStatsPopupProbe",
        "history raw: total_events=$rawTotal lifecycle_events=$rawLifecycle"
    )

    val totalBursts = burstMap.values.sum()
    // The log detail shows at most ten packages, in map iteration order.
    Log.i(
        "UsageStatsPopupProbe",
        "history scan: sessions_closed=$totalBursts packages_with_bursts=${burstMap.size} detail=" +
            burstMap.entries.take(10).joinToString(",") { "${it.key}x${it.value}bursts" }
    )

    val launchers = UsageHelper.queryLauncherPackages(helper)
    val burstThin = mutableSetOf<String>()
    val burstHeavy = mutableSetOf<String>()

    burstMap.forEach { (pkg, count) ->
        if (pkg in launchers) return@forEach
        // Example: 5 or more bursts puts a package in burstHeavy, 2 to 4 in burstThin, and a
        // single burst in neither.
        when {
            count >= 5 -> burstHeavy += pkg
            count >= 2 -> burstThin += pkg
        }
    }

    // thinReasons lists every package with a burst, including launchers and single-burst packages
    // that reach neither set.
    return PopupEvidenceSnapshot(
        burstThin = burstThin,
        burstHeavy = burstHeavy,
        thinReasons = burstMap.map { "history:${it.key}x${it.value}bursts" }
    )
}
