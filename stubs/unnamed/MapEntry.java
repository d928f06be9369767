// Stand-in for Kotlin's MapBuilder entry reference (library piece the decompiled code calls): reads and writes the map at its index.
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Reads and writes one slot of an ArrayMap's parallel arrays.
 */
public final class MapEntry implements Map.Entry {
    public final ArrayMap map;
    public final int index;

    public MapEntry(ArrayMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return map.keysArray[index];
    }

    @Override
    public Object getValue() {
        return map.valuesArray[index];
    }

    @Override
    public Object setValue(Object value) {
        // Unlike Kotlin's MapBuilder, no read-only check comes first.
        Object old = map.valuesArray[index];
        map.valuesArray[index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(((Map.Entry) other).getKey(), getKey()) && Objects.equals(((Map.Entry) other).getValue(), getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
