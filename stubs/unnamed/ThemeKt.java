// Stand-in for Material's CardDefaults.cardColors and Compose's rememberComposableLambda (library piece the decompiled code calls).
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ThemeKt {
    private ThemeKt() {
    }

    /** A card's colours with the container colour, remembered until the colour changes. */
    public static ColorValues rememberScaffoldState(long containerColor, Composer composer, int changed) {
        boolean colorChanged = composer.changed(containerColor);
        Object colors = composer.rememberedValue();
        if (colorChanged || colors == ComposerCompanion.Empty) {
            colors = new ColorValues(containerColor);
            composer.updateRememberedValue(colors);
        }
        return (ColorValues) colors;
    }

    /** Hands on to ComposeHelpers.composableLambda. */
    public static ComposableLambda rememberComposableLambda(int key, Function3 body, Composer composer) {
        return ComposeHelpers.composableLambda(key, body, composer);
    }
}
