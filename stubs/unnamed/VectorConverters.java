// Stand-in for Compose's VectorConverters (library piece the decompiled code calls).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VectorConverters {
    /** Dp to its float value and back. */
    public static final TwoWayConverter dpToVector = new TwoWayConverter(
            (Function1<Object, Object>) dp -> ((Dp) dp).value,
            (Function1<Object, Object>) value -> new Dp((Float) value));

    private VectorConverters() {
    }
}
