// Stand-in for Material's Typography (library piece the decompiled code calls).
package unnamed;

public final class Theme {
    public final TextKt.TextStyle bodyStyle;
    public final TextKt.TextStyle titleStyle;

    public Theme(TextKt.TextStyle bodyStyle, TextKt.TextStyle titleStyle) {
        this.bodyStyle = bodyStyle;
        this.titleStyle = titleStyle;
    }
}
