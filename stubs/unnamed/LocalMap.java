// Stand-in for Compose's PersistentCompositionLocalMap (library piece the decompiled code calls).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The values provided for locals at one point of the composition; never changed once made. */
public final class LocalMap implements ComputeScope {
    public static final LocalMap EMPTY = new LocalMap(null, new ProvidedState[0]);

    private final Map<LocalValue, Object> values = new HashMap<>();

    /** The values of parent with the given ones provided on top. */
    public LocalMap(LocalMap parent, ProvidedState[] provided) {
        if (parent != null) {
            values.putAll(parent.values);
        }
        for (ProvidedState state : provided) {
            values.put(state.local, state.value);
        }
    }

    /** The value provided for local, else its default; a computed default is computed here. */
    @Override
    public Object getCurrentValue(LocalValue local) {
        Object value = values.containsKey(local) ? values.get(local) : local.defaultValue;
        if (value instanceof ComputedValue) {
            return ((ComputedValue) value).compute(this);
        }
        return value;
    }
}
