// Stand-in for Material's Typography (library piece the decompiled code calls).
package unnamed;

public final class Typography {
    public final TextKt.TextStyle bodyStyle;
    public final TextKt.TextStyle titleStyle;

    public Typography(TextKt.TextStyle bodyStyle, TextKt.TextStyle titleStyle) {
        this.bodyStyle = bodyStyle;
        this.titleStyle = titleStyle;
    }
}
