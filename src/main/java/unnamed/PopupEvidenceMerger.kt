package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

object PopupEvidenceMerger {
    /** Joins the usage-stats history evidence into the scan's popup evidence. */
    fun merge(snapshot: PopupEvidenceSnapshot, history: PopupEvidenceSnapshot): PopupEvidenceSnapshot =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")
}
