// Stand-in for Kotlin's EmptySet under a renamed name (library piece the decompiled code calls): INSTANCE is the real empty set.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySet {
    private EmptySet() {
    }

    public static final Set INSTANCE = SetsKt.emptySet();
}
