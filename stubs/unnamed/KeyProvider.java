// Stand-in for the key lambda of Compose's LazyListScope.items (library piece the decompiled code calls).
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The key of the item at an index: keyOf applied to items[index]; kind is the merged lambda's case. */
public final class KeyProvider implements Function1 {
    public final Function1 keyOf;
    public final int kind;
    public final List items;

    public KeyProvider(Function1 keyOf, int kind, List items) {
        this.keyOf = keyOf;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return keyOf.invoke(items.get((Integer) index));
    }
}
