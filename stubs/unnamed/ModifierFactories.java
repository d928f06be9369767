// Stand-in for Compose's composed modifiers (library piece the decompiled code calls).
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ModifierFactories {
    private ModifierFactories() {
    }

    /** Compose's composed: the factory is called with (modifier, composer, changed) when the node's modifier is materialized. */
    public static UiModifier withFactory(UiModifier modifier, Function3 factory) {
        return modifier.chain(new Composed(factory));
    }

    public static final class Composed implements UiModifier {
        public final Function3 factory;

        public Composed(Function3 factory) {
            this.factory = factory;
        }
    }
}
