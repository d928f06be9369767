// Stand-in for the content-type lambda of Compose's LazyListScope.items (library piece the decompiled code calls).
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of the item at an index: none (null), as items without a contentType give. */
public final class TypeProvider implements Function1 {
    public final int kind;
    public final List items;

    public TypeProvider(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
