// Stand-in for Material's LocalColorScheme (library piece the decompiled code calls).
package unnamed;

public final class ColorSchemeLocals {
    /** The colour scheme; by default MaterialTheme.colorScheme. */
    public static final LocalValue colors = new LocalValue(MaterialTheme.colorScheme);

    private ColorSchemeLocals() {
    }
}
