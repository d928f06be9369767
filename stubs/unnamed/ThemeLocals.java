// Stand-in for Material's LocalTypography (library piece the decompiled code calls).
package unnamed;

public final class ThemeLocals {
    /** The typography: body text 14sp, titles 22sp. */
    public static final LocalValue typography = new LocalValue(new Typography(new TextKt.TextStyle(14f), new TextKt.TextStyle(22f)));

    private ThemeLocals() {
    }
}
