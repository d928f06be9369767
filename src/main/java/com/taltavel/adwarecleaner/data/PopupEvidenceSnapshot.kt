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
    /**
     * The evidence kinds (such as "overlay_window") recorded for a lowercase package name: root
     * diagnostics "overlay_window:<pkg>" and "notification_activity:<pkg>"; a repeat takeover for a
     * partial package or a round count of 2 or more, otherwise a foreground takeover for a complete
     * package or a round count of 1; the history popup pattern for heavy bursts and history bursts for
     * thin ones.
     */
    fun evidenceFor(packageName: String): List<String> {
        val kinds = ArrayList<String>()
        for (kind in rootKinds) {
            if ("$kind:$packageName" in diagnostics) kinds += kind
        }
        val rounds = popupCounts[packageName] ?: 0
        if (packageName in partialPopupPackages || rounds >= 2) {
            kinds += "usagestats_repeat_takeover"
        } else if (packageName in completePopupPackages || rounds == 1) {
            kinds += "usagestats_foreground_takeover"
        }
        if (packageName in burstHeavy) kinds += "usagestats_history_popup_pattern"
        if (packageName in burstThin) kinds += "usagestats_history_bursts"
        return kinds
    }

    /** Every package some evidence names, in the order of the fields. */
    fun packages(): Set<String> {
        val names = LinkedHashSet<String>()
        for (entry in diagnostics) {
            val kind = entry.substringBefore(':')
            if (kind in rootKinds) names += entry.substringAfter(':')
        }
        names += partialPopupPackages
        names += completePopupPackages
        names += popupCounts.keys
        names += burstHeavy
        names += burstThin
        return names
    }

    private companion object {
        val rootKinds = listOf("overlay_window", "notification_activity")
    }
}
