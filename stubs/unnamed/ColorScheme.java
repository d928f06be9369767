// Stand-in for Material's ColorScheme as MaterialTheme.colorScheme names it (library piece the decompiled code calls).
package unnamed;

/** The colour scheme; the same object ColorSchemeLocals.colors provides by default. */
public final class ColorScheme extends Theme_ {
    public ColorScheme(long cardColor) {
        super(cardColor);
    }
}
