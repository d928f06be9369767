// Stand-in for Kotlin's EmptyMap under a renamed name (library piece the decompiled code calls): INSTANCE is the real empty map.
package unnamed;

import java.util.Map;

public final class EmptyItemMap {
    private EmptyItemMap() {
    }

    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
