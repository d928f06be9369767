// Stand-in for Kotlin's mapOf(vararg pairs) under a renamed name (library piece the decompiled code calls).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapsKt {
    private MapsKt() {
    }

    /** A map keeping entry order; a later entry with the same key wins. */
    public static Map<String, String> mapOf(StringEntry[] entries) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(entries.length));
        for (StringEntry entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
