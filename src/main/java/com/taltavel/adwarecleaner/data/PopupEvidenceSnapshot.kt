package com.taltavel.adwarecleaner.data

/**
 * Popup evidence for one scan: usage-stats history bursts (thin 2 to 4, heavy 5 or more), live
 * monitor takeovers (complete one foreground event, partial two or more), diagnostics and the popup
 * counts of the scan rounds. Every field defaults to empty.
 */
data class PopupEvidenceSnapshot(
    val burstThin: Set<String> = emptySet(),
    val burstHeavy: Set<String> = emptySet(),
    val thinReasons: List<String> = emptyList(),
    val completePopupPackages: Set<String> = emptySet(),
    val partialPopupPackages: Set<String> = emptySet(),
    val diagnostics: List<String> = emptyList(),
    val popupCounts: Map<String, Int> = emptyMap(),
) {
    /** The evidence kinds (such as "overlay_window") recorded for a lowercase package name. */
    fun evidenceFor(packageName: String): List<String> =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
}
