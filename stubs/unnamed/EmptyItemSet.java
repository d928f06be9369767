// Stand-in for Kotlin's EmptySet under a renamed name (library piece the decompiled code calls): INSTANCE is the real empty set.
package unnamed;

import java.util.Set;

public final class EmptyItemSet {
    private EmptyItemSet() {
    }

    public static final Set INSTANCE = EmptySet.INSTANCE;
}
