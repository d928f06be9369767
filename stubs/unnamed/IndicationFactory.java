// Stand-in for Compose foundation's DefaultDebugIndication (library piece the decompiled code calls).
package unnamed;

/** The indication used when no other is provided. */
public final class IndicationFactory implements NodeIndication {
    public static final IndicationFactory DEFAULT = new IndicationFactory();

    private IndicationFactory() {
    }
}
