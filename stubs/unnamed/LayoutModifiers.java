// Stand-in for Compose ui's layout modifier (library piece the decompiled code calls).
package unnamed;

public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    /** Compose's Modifier.layout: the element measures and places its content with the given policy. */
    public static UiModifier withLayout(UiModifier modifier, Object measure) {
        return modifier.chain(new Element(measure));
    }

    public static final class Element implements UiModifier {
        public final Object measure;

        public Element(Object measure) {
            this.measure = measure;
        }
    }
}
