// Stand-in for Material's LocalContentColor (library piece the decompiled code calls).
package unnamed;

public final class LocalContentColor {
    /** A ContentColorHolder: black text in the body style by default. */
    public static final LocalValue local = new LocalValue(new ContentColorHolder(Graphics.Color(0xFF000000L), new TextKt.TextStyle(14f)));

    private LocalContentColor() {
    }
}
