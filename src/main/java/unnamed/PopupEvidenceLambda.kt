package unnamed

import kotlin.coroutines.Continuation

/**
 * Bodies run through launch or withContext, chosen by variant, which is fixed at construction:
 * 18 collects the scan's popup evidence through the root shell; 2 is the helper job a Compose
 * text-input session launches (library part), which shows the soft keyboard while a session is held.
 */
class PopupEvidenceLambda : Function2<Any?, Any?, Any?> {
    private val variant: Int
    private val first: Any?
    private val second: Any?

    constructor(holder: TextInputSessionHolder, inputMethods: InputMethodManagerImpl, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, variant: Int) {
        this.variant = variant
        this.first = holder
        this.second = inputMethods
    }

    constructor(collector: ShellActions, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, variant: Int) {
        this.variant = variant
        this.first = collector
        this.second = null
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        when (variant) {
            18 -> {
                return (first as ShellActions).collectPopupEvidence()
            }
            else -> {
                if ((first as TextInputSessionHolder).session != null) {
                    (second as InputMethodManagerImpl).showSoftInput()
                }
                return Unit
            }
        }
    }
}
