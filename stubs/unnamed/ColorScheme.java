// Stand-in for Material's ColorScheme (library piece the decompiled code calls).
package unnamed;

/** The colour scheme; the same object ColorSchemeLocals.colors provides by default. */
public final class ColorScheme {
    /** A card's container colour, packed as ColorValues describes. */
    public final long cardColor;

    public ColorScheme(long cardColor) {
        this.cardColor = cardColor;
    }
}
