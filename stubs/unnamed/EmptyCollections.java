// Stand-in for Kotlin's EmptySet under a renamed name (library piece the decompiled code calls): EMPTY_SET is the real empty set.
package unnamed;

import java.util.Set;

public final class EmptyCollections {
    private EmptyCollections() {
    }

    public static final Set EMPTY_SET = EmptySet.INSTANCE;
}
