// Stand-in for Kotlin's Intrinsics checks and Compose's SubcomposeLayout (library piece the decompiled code calls).
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Hands on to kotlin.jvm.internal.Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Hands on to kotlin.jvm.internal.Intrinsics.checkNotNull. */
    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    /**
     * Emits a "subcompose" node whose measure function is called with (MeasuringScope,
     * LayoutConstraints); its children are composed while it measures.
     */
    public static void subcomposeLayout(UiModifier modifier, BinaryFunction measurePolicy, Composer composer, int changed) {
        MeasurePolicy node = new MeasurePolicy("subcompose");
        node.measure = measurePolicy;
        UiComponents.startNode(composer, node, modifier);
        composer.end(true);
    }
}
