// Stand-in for Material's ColorScheme (library piece the decompiled code calls).
package unnamed;

public class Theme_ {
    /** A card's container colour, packed as ColorValues describes. */
    public final long cardColor;

    public Theme_(long cardColor) {
        this.cardColor = cardColor;
    }
}
