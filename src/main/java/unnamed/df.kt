package unnamed

import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import kotlinx.coroutines.CoroutineScope

/**
 * Bodies chosen by variant, which is fixed at construction. Variant 7 is the scan rounds' candidate
 * step: the packages in the popup evidence to verify. Variant 8 is a Compose recomposer's runner
 * block (library part), run by pp1 in a coroutine scope with the parent frame clock.
 */
class df : suspend (PopupEvidenceSnapshot) -> List<String> {
    private val variant: Int
    private val first: Any?
    private val second: Any?

    constructor(session: AdwareCleanerViewModel, definitions: AdwareDefinitions, @Suppress("UNUSED_PARAMETER") completion: hp?, variant: Int) {
        this.variant = variant
        this.first = session
        this.second = definitions
    }

    constructor(block: q31, parentFrameClock: bp0, @Suppress("UNUSED_PARAMETER") completion: hp?, variant: Int) {
        this.variant = variant
        this.first = block
        this.second = parentFrameClock
    }

    override suspend fun invoke(snapshot: PopupEvidenceSnapshot): List<String> =
        throw UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report")

    suspend fun a(scope: CoroutineScope) {
        (first as q31).a(scope, second as bp0)
    }
}
