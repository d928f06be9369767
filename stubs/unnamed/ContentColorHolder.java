// Stand-in for Material's content defaults read through LocalContentColor (library piece the decompiled code calls).
package unnamed;

public final class ContentColorHolder {
    /** The text colour, packed as ColorValues describes. */
    public final long contentColor;
    public final TextKt.TextStyle textStyle;

    public ContentColorHolder(long contentColor, TextKt.TextStyle textStyle) {
        this.contentColor = contentColor;
        this.textStyle = textStyle;
    }
}
