package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bodies chosen by variant, which is fixed at construction. Variant 7 is the scan rounds' candidate
 * step: the packages in the popup evidence to verify. Variant 8 is a Compose recomposer's runner
 * block (library part), run in a coroutineScope with the parent frame clock.
 */
class CandidatePackagesLambda : suspend (PopupEvidenceSnapshot) -> List<String> {
    private val variant: Int
    private val first: Any?
    private val second: Any?

    constructor(session: AdwareCleanerViewModel, definitions: AdwareDefinitions, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, variant: Int) {
        this.variant = variant
        this.first = session
        this.second = definitions
    }

    constructor(block: RecomposerBlock, parentFrameClock: MonotonicFrameClock, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, variant: Int) {
        this.variant = variant
        this.first = block
        this.second = parentFrameClock
    }

    /**
     * The packages named by the evidence that the definitions list (exact entry or wildcard) and that
     * neither the system whitelist, the definitions' whitelists nor the user's allowlist exempt.
     */
    override suspend fun invoke(snapshot: PopupEvidenceSnapshot): List<String> {
        val definitions = second as AdwareDefinitions
        val allowlist = (first as AdwareCleanerViewModel).allowlistState.value
        return snapshot.packages().map { it.lowercase() }.distinct().filter { pkg ->
            val exempt = pkg in AdwareRules.systemWhitelist || pkg in definitions.whitelistExact ||
                AdwareRules.findMatchingPattern(pkg, definitions.whitelistWildcard) != null || pkg in allowlist
            val listed = pkg in definitions.exactEntries || AdwareRules.findMatchingPattern(pkg, definitions.wildcardEntries) != null
            listed && !exempt
        }
    }

    suspend fun runBlock(scope: CoroutineScope) {
        (first as RecomposerBlock).run(scope, second as MonotonicFrameClock)
    }
}
