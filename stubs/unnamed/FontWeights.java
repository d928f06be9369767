// Stand-in for Compose's FontWeight constants (library piece the decompiled code calls).
package unnamed;

public final class FontWeights {
    /** The weight titles use; the same value as FontWeight.titleWeight. */
    public static final FontWeight emphasized = FontWeight.titleWeight;

    private FontWeights() {
    }
}
