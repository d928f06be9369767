// Stand-in for Compose's Modifier.semantics (library piece the decompiled code calls).
package unnamed;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** Adds the semantics properties that the function sets on a SemanticsReceiver. */
    public static UiModifier withSemantics(UiModifier modifier, ValueConverter properties) {
        return modifier.chain(new Element(properties));
    }

    public static final class Element implements UiModifier {
        public final ValueConverter properties;

        public Element(ValueConverter properties) {
            this.properties = properties;
        }
    }
}
