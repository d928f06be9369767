/*
 * Kotlin function type with one no-argument invoke. AnimationUtils casts its remembered send
 * effect to this type before passing it to sideEffect.
 */
package unnamed;

import kotlin.Function;

public interface NoArgFunction extends Function {
    Object invoke();
}
