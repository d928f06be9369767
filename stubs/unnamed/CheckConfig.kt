// Stand-in for Compose's NoPressGesture (the default onPress of the tap detector; library piece the decompiled code calls).
package unnamed

/**
 * A suspend lambda taking a press scope, an offset and a continuation ([arity] counts them); it does nothing.
 * Callers compare it by identity to skip the press callback.
 */
class CheckConfig(@JvmField val arity: Int, @JvmField val completion: Any?, @JvmField val mode: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, offset: Any?, continuation: Any?): Any? = kotlin.Unit
}
