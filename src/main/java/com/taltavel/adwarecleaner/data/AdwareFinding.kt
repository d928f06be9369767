/*
 * Holds the result of checking one installed app: its risk level, recommended action, numeric
 * score, reasons, matched entry, whitelist status and popup evidence.
 */
package com.taltavel.adwarecleaner.data

data class AdwareFinding(
    val app: InstalledApp,
    val riskLevel: RiskLevel,
    val recommendedAction: RecommendedAction,
    val score: Int,
    val reasons: List<String>,
    val matchedEntry: String?,
    val whitelisted: Boolean,
    val popupEvidence: List<String> = emptyList()
)
