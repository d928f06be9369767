package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

/**
 * What SharingStartedMode.collectEvidence returns: the evidence with the popup counts of all rounds,
 * the rounds used, the candidates that passed verification and whether the rounds settled.
 */
data class EvidenceCollectionResult(
    val evidence: PopupEvidenceSnapshot,
    val scannedCount: Int,
    val handledPackages: List<String>,
    val stable: Boolean,
)
