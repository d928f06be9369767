package unnamed

import com.taltavel.adwarecleaner.data.AdwareFinding
import com.taltavel.adwarecleaner.data.RiskLevel

/**
 * One scan's report: how many apps were scanned, the definitions revision used and a finding per app.
 */
data class ScanResult(
    val scannedCount: Int,
    val revision: String,
    @JvmField val findings: List<AdwareFinding>,
) {
    /** The findings that are not CLEAN. */
    fun activeFindings(): List<AdwareFinding> = findings.filter { it.riskLevel != RiskLevel.CLEAN }
}
