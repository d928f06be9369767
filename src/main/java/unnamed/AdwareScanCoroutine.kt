/*
 * Scores installed apps for adware signs and provides two flow helpers: one re-runs a block when
 * snapshot state it read changes, and one emits the animator duration scale when content changes.
 * scan merges the API app list with any root-scan results. It then maps each app through whitelist
 * checks, definition matches, popup evidence, and permission and name heuristics to a risk level
 * and action. emitSnapshotChanges relies on readTracked to record what the block reads and on
 * ReadSet.intersects to test applied changes against those reads. Both helpers register an
 * observer before emitting and dispose or unregister it in a finally block.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.InstalledApp
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import com.taltavel.adwarecleaner.data.RecommendedAction
import com.taltavel.adwarecleaner.data.RiskLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AdwareScanCoroutine {
    suspend fun scan(
        userWhitelist: Set<String>,
        scanner: AdwareScanner,
        definitions: AdwareDefinitions,
        snapshot: PopupEvidenceSnapshot
    ): ScanResult {
        val rules = AdwareRules(userWhitelist)
        val packageInfo = scanner.packageInfoProvider
        // The package query runs on the IO dispatcher so the blocking load does not hold the
        // caller's thread.
        val apiInventory =
            withContext(Dispatchers.IO) {
                packageInfo.loadInstalledApps()
            }
        val rootInventory = scanner.rootScan()
        // Root results only add packages the API list lacks, so an API entry wins when both report
        // the same package name.
        val inventory = (if (rootInventory.isEmpty()) {
            apiInventory
        } else {
            val known = apiInventory.mapTo(hashSetOf()) { it.packageName }
            apiInventory + rootInventory.filterNot { it.packageName in known }
        })
        val findings =
            inventory.map { app ->
                val packageName = app.packageName.lowercase()
                // System-whitelisted names return CLEAN with score 0 before any scoring, and their
                // whitelist flag argument is false, unlike the whitelist branch below.
                if (packageName in AdwareRules.systemWhitelist) {
                    return@map AdwareRules.createFinding(
                        app, RiskLevel.CLEAN, RecommendedAction.NONE, 0,
                        listOf("protected_system_component"), null, false, emptyList(),
                    )
                }
                if (packageName in definitions.whitelistExact || AdwareRules.findMatchingPattern(packageName, definitions.whitelistWildcard) != null || packageName in rules.userWhitelist || AdwareRules.findMatchingPattern(packageName, emptySet()) != null) {
                    return@map AdwareRules.createFinding(
                        app, RiskLevel.CLEAN, RecommendedAction.NONE, 0,
                        listOf("whitelist_match"), null, true, emptyList(),
                    )
                }

                val reasons = mutableListOf<String>()
                var score = 0
                // An exact definition adds 80 and is checked first, so a name matching both exact
                // and wildcard entries gets 80, not 140; a wildcard match adds 60 and yields the
                // matched pattern.
                val definitionMatch = when {
                    packageName in definitions.exactEntries -> packageName.also {
                        reasons += "exact_adware_definition"
                        score += 80
                    }
                    AdwareRules.findMatchingPattern(packageName, definitions.wildcardEntries) != null ->
                        AdwareRules.findMatchingPattern(packageName, definitions.wildcardEntries).also {
                            reasons += "wildcard_adware_definition"
                            score += 60
                        }
                    else -> null
                }
                val popupEvidence = snapshot.evidenceFor(packageName)
                if (popupEvidence.isNotEmpty()) {
                    reasons += popupEvidence
                    // Only the single strongest evidence bonus is added, not a sum: evidence
                    // containing both overlay_window and notification_activity adds 40.
                    score +=
                        when {
                            "overlay_window" in popupEvidence ||
                                "usagestats_repeat_takeover" in popupEvidence ||
                                "usagestats_history_popup_pattern" in popupEvidence -> 40
                            "usagestats_foreground_takeover" in popupEvidence -> 30
                            "usagestats_history_bursts" in popupEvidence -> 25
                            "notification_activity" in popupEvidence -> 18
                            else -> 8
                        }
                }

                // Permissions are reduced to their last dotted segment in upper case, so
                // android.permission.SYSTEM_ALERT_WINDOW becomes SYSTEM_ALERT_WINDOW.
                val permissions = app.requestedPermissions.map { it.substringAfterLast('.').uppercase() }.toSet()
                if ("SYSTEM_ALERT_WINDOW" in permissions) {
                    score += 12
                    reasons += "requests_overlay_permission"
                }
                if ("REQUEST_INSTALL_PACKAGES" in permissions) {
                    score += 10
                    reasons += "requests_package_installer_permission"
                }
                if ("BIND_ACCESSIBILITY_SERVICE" in permissions || "BIND_NOTIFICATION_LISTENER_SERVICE" in permissions) {
                    score += 8
                    reasons += "requests_sensitive_monitoring_permission"
                }
                val cleanerTokenCount = AdwareRules.cleanerKeywords.count { it in packageName }
                if (cleanerTokenCount > 0) {
                    // Each cleaner token adds 8, capped at 24: four matching tokens give 32, which
                    // is cut to 24.
                    score += (cleanerTokenCount * 8).coerceAtMost(24)
                    reasons += "suspicious_package_name_tokens"
                }
                if (AdwareRules.documentKeywords.any { it in packageName } && packageName.length > 24) {
                    score += 10
                    reasons += "fake_document_name_shape"
                }
                if (packageName.length > 35) {
                    score += 4
                    reasons += "long_package_name"
                }

                // Without a definition match or popup evidence the app is CLEAN no matter how high
                // the permission and name heuristics pushed the score; that score is still
                // recorded, but the reasons are dropped.
                if (definitionMatch == null && popupEvidence.isEmpty()) {
                    return@map AdwareRules.createFinding(
                        app, RiskLevel.CLEAN, RecommendedAction.NONE, score, emptyList(), null, false, emptyList(),
                    )
                }
                val protected = app.isSystem || app.isPrivileged
                val risk =
                    when {
                        // Worked example: a wildcard match (60) plus the overlay permission (12)
                        // totals 72, which is SUSPICIOUS; an exact match alone (80) is HIGH.
                        score >= 75 -> RiskLevel.HIGH
                        score >= 35 -> RiskLevel.SUSPICIOUS
                        score >= 15 -> RiskLevel.REVIEW
                        else -> RiskLevel.CLEAN
                    }
                val overlayEvidence = "overlay_window" in popupEvidence
                val timeOnlyEvidence = "usagestats_repeat_takeover" in popupEvidence ||
                    "usagestats_history_popup_pattern" in popupEvidence
                val action =
                    if (risk == RiskLevel.CLEAN) RecommendedAction.NONE
                    else if (protected) RecommendedAction.REPORT_ONLY
                    else if (definitionMatch == null && !overlayEvidence && !timeOnlyEvidence || risk < RiskLevel.SUSPICIOUS) RecommendedAction.REVIEW_ONLY
                    else RecommendedAction.PROMPT_UNINSTALL
                val finalAction =
                    if (action == RecommendedAction.PROMPT_UNINSTALL && AdwareRules.financeKeywords.any { it in packageName }) {
                        reasons += "financial_package_guard"
                        RecommendedAction.REVIEW_ONLY
                    } else action
                // System or privileged apps that scored above CLEAN get this reason, matching the
                // REPORT_ONLY action chosen for them above.
                if (protected && risk != RiskLevel.CLEAN) reasons += "system_package_fail_closed"
                AdwareRules.createFinding(
                    app, risk, finalAction, score, reasons, definitionMatch, false, popupEvidence,
                )
            }

        // The count is the merged inventory size, including packages added only by the root scan.
        return ScanResult(inventory.size, definitions.revision, findings)
    }

    /**
     * Emits the block's value once and then again after each relevant state change, skipping
     * values equal to the last emitted one; it only ends by exception or cancellation, hence the
     * Nothing return.
     */
    suspend fun <T> FlowCollector<T>.emitSnapshotChanges(block: () -> T): Nothing {
        val readSet = ReadSet()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // The channel is unlimited so trySend from the apply observer is never rejected for
        // capacity.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val applyObserver: (Set<Any>, Any) -> Unit = { changed, _ -> appliedChanges.trySend(changed) }
        // Register the apply observer with the global snapshot state
        GlobalSnapshots.advance {}
        synchronized(GlobalSnapshots.lock) {
            GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + applyObserver
        }
        val handle = ApplyObserverHandle(applyObserver)
        try {
            var lastValue = readTracked(readObserver, block)
            emit(lastValue)
            while (true) {
                var found = false
                // Suspends until at least one change set arrives, then drains the rest without
                // suspending so a burst of applies causes one recomputation.
                var changedObjects = appliedChanges.receive()
                // Drain every pending change set, checking whether any was read by the block
                while (true) {
                    found = found || readSet.intersects(changedObjects)
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // The read set is cleared before re-running the block so later checks use only
                    // the reads of the latest run.
                    readSet.clear()
                    val newValue = readTracked(readObserver, block)
                    if (newValue != lastValue) {
                        emit(newValue)
                        lastValue = newValue
                    }
                }
            }
        } finally {
            // Runs on cancellation too, so the observer does not outlive the collector.
            handle.dispose()
        }
    }

    /**
     * Runs block inside a read-only snapshot whose observer records every state object read.
     */
    private fun <T> readTracked(readObserver: (Any) -> Unit, block: () -> T): T {
        val snapshot = GlobalSnapshots.currentSnapshot().takeReadSnapshot(readObserver)
        try {
            val previous = snapshot.makeCurrent()
            try {
                return block()
            } finally {
                // The previous current snapshot is restored before the read snapshot is disposed,
                // by the nesting of the two finally blocks.
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }
    }

    // Walks the set's slot groups of eight and reports whether any stored element is in changed
    private fun ReadSet.intersects(changed: Collection<Any?>): Boolean {
        val elements = elements
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // -9187201950435737472L is 0x8080808080808080
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 for every group except the last: when i equals lastIndex,
                    // (0).inv() is -1, ushr 31 gives 1, and count is 7.
                    val count = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0 until count) {
                        // A slot is tested only when its metadata byte is below 128, that is, its
                        // top bit is clear; shifting right 8 moves the next slot's byte into the
                        // low position.
                        if ((slot and 0xffL) < 128L && elements[(i shl 3) + j] in changed) {
                            return true
                        }
                        slot = slot shr 8
                    }
                    // A short count means this was the final group, so the scan stops here.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return false
    }

    /**
     * Emits the global animator duration scale, defaulting to 1 when unset, once for each item the
     * watcher yields from flow.
     */
    suspend fun FlowCollector<Float>.observeContent(resolver: ContentResolver, uri: Uri, observer: ContentObserverCallback, flow: ObserverFlow, context: Context) {
        // notifyForDescendants is false, so only changes to this exact uri are reported.
        resolver.registerContentObserver(uri,false,observer)
        try {
            val watcher = ObserverWatcher(flow)
            while (watcher.hasNext()) {
                watcher.next()
                val scale = Settings.Global.getFloat(context.contentResolver,Settings.Global.ANIMATOR_DURATION_SCALE,1f)
                emit(scale)
            }
        }
        finally {
            // Unregistering in finally also covers cancellation of the collecting coroutine.
            resolver.unregisterContentObserver(observer)
        }

    }

}
