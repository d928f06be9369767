package unnamed

import com.taltavel.adwarecleaner.data.RecommendedAction
import com.taltavel.adwarecleaner.data.RiskLevel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scan rounds' verification step, chosen by variant (2): whether a candidate package is
 * confirmed and handled in the round.
 */
class CandidateVerifyLambda(
    private val session: AdwareCleanerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (String) -> Boolean {
    /**
     * With auto clean on and root available, a candidate that is still installed as a user app is
     * uninstalled through the root shell while the rounds go on; true means it is gone. Otherwise,
     * and for system or privileged apps, nothing is handled and the final report lists it.
     */
    override suspend fun invoke(packageName: String): Boolean {
        if (session.autoCleanState.value != true || session.popupEvidenceEnabled != true) return false
        val app = withContext(Dispatchers.IO) {
            session.adwareScanner.packageInfoProvider.loadInstalledApps().firstOrNull { it.packageName.lowercase() == packageName }
        } ?: return false
        if (app.isSystem || app.isPrivileged) return false
        session.setStatus(String.format(LocalizedStrings.getString("scan_round_removing"), app.packageName))
        val finding = AdwareRules.createFinding(app, RiskLevel.HIGH, RecommendedAction.PROMPT_UNINSTALL, 0, emptyList(), null, false, emptyList())
        return withContext(Dispatchers.IO) { session.popupEvidenceCollector.uninstall(finding, false) }.succeeded
    }
}
