package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

object PopupEvidenceMerger {
    /**
     * Joins the usage-stats history evidence into the scan's popup evidence: sets are united, lists
     * appended without repeats and popup counts added up.
     */
    fun merge(snapshot: PopupEvidenceSnapshot, history: PopupEvidenceSnapshot): PopupEvidenceSnapshot {
        val counts = LinkedHashMap(snapshot.popupCounts)
        for ((pkg, count) in history.popupCounts) {
            counts[pkg] = (counts[pkg] ?: 0) + count
        }
        return PopupEvidenceSnapshot(
            burstThin = snapshot.burstThin + history.burstThin,
            burstHeavy = snapshot.burstHeavy + history.burstHeavy,
            thinReasons = (snapshot.thinReasons + history.thinReasons).distinct(),
            completePopupPackages = snapshot.completePopupPackages + history.completePopupPackages,
            partialPopupPackages = snapshot.partialPopupPackages + history.partialPopupPackages,
            diagnostics = (snapshot.diagnostics + history.diagnostics).distinct(),
            popupCounts = counts,
        )
    }
}
