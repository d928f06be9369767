// Stand-in for Material's MaterialTheme (library piece the decompiled code calls).
package unnamed;

public final class MaterialTheme {
    /** The light scheme's surface-variant colour is a card's colour. */
    public static final ColorScheme colorScheme = new ColorScheme(Graphics.Color(0xFFE7E0ECL));

    private MaterialTheme() {
    }
}
