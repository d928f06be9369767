// Stand-in for Kotlin's Array.toSet under a renamed name (library piece the decompiled code calls).
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
