// Stand-in for Compose's FontSynthesis value class (library piece the decompiled code calls).
package unnamed;

/** Which font traits may be synthesized, as a packed int. */
public final class FontWidthValue {
    public final int value;

    public FontWidthValue(int value) {
        this.value = value;
    }
}
