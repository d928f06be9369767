// Stand-in for Compose's Painter and painterResource (library piece the decompiled code calls).
package unnamed;

/** Something an Image draws; the host draws a placeholder. */
public final class Painters {
    private Painters() {
    }

    /** The app icon's painter, remembered in the composition. */
    public static Painters rememberIcon(Composer composer) {
        Object painter = composer.rememberedValue();
        if (painter == ComposerCompanion.Empty) {
            painter = new Painters();
            composer.updateRememberedValue(painter);
        }
        return (Painters) painter;
    }
}
