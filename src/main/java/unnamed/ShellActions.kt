package unnamed

import com.taltavel.adwarecleaner.data.AdwareFinding
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

/**
 * Root-shell work on top of a RootShell: popup evidence for the scan and uninstalling a finding.
 */
class ShellActions(private val shell: RootShell) {
    fun collectPopupEvidence(): PopupEvidenceSnapshot =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")

    fun uninstall(finding: AdwareFinding, keepData: Boolean): UninstallOutcome =
        throw UnsupportedOperationException("Removal: queue and uninstall dialog, accessibility helper, auto clean, root cleanup, allowlist, popup-permission tab")

    data class UninstallOutcome(val succeeded: Boolean)
}
