// Stand-in for Compose's RowScope as a button's content receives it (library piece the decompiled code calls).
package unnamed;

public final class ButtonScope {
    public static final ButtonScope INSTANCE = new ButtonScope();

    private ButtonScope() {
    }
}
