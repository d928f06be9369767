// Stand-in for Compose's TwoWayConverter (library piece the decompiled code calls).
package unnamed;

import kotlin.jvm.functions.Function1;

/** Converts an animated value to its vector form and back. */
public final class TwoWayConverter {
    public final Function1 convertToVector;
    public final Function1 convertFromVector;

    public TwoWayConverter(Function1 convertToVector, Function1 convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
