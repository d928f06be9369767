// Stand-in for Compose's composed modifiers (library piece the decompiled code calls).
package unnamed;

public final class ModifierFactories {
    private ModifierFactories() {
    }

    /** Compose's composed: the factory is called with (modifier, composer, changed) when the node's modifier is materialized. */
    public static UiModifier withFactory(UiModifier modifier, Fn factory) {
        return modifier.chain(new Composed(factory));
    }

    public static final class Composed implements UiModifier {
        public final Fn factory;

        public Composed(Fn factory) {
            this.factory = factory;
        }
    }
}
