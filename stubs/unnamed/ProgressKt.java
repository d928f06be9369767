// Stand-in for Material's CircularProgressIndicator (library piece the decompiled code calls).
package unnamed;

public final class ProgressKt {
    private ProgressKt() {
    }

    /** Emits a "progress" node: a spinner that runs until it leaves the composition. */
    public static void CircularProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed) {
        UiComponents.startNode(composer, new MeasurePolicy("progress"), modifier);
        composer.end(true);
    }
}
