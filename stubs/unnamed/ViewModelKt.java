// Stand-in for Material's Button and Composer.materialize as another call site names them (library piece the decompiled code calls).
package unnamed;

public final class ViewModelKt {
    private ViewModelKt() {
    }

    /** Hands on to UiComponents.materialize. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return UiComponents.materialize(composer, modifier);
    }

    /** Hands on to UiComponents.Button. */
    public static void Button(NoArgFunction onClick, Modifier modifier, boolean enabled, ShapeSpec shape, ColorValues colors, Object elevation, Object border, ComposableLambda content, Composer composer, int changed, int defaults) {
        UiComponents.Button(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, defaults);
    }
}
