package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

/**
 * What UsageMonitorLoop.monitor returns: the evidence, the foreground count per package and the
 * end time of the last usage-events query.
 */
data class PopupMonitorResult(
    val evidence: PopupEvidenceSnapshot,
    val weights: Map<String, Int>,
    val lastUsageQueryTime: Long,
)
