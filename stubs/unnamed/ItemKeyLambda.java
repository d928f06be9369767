// Stand-in for a merged Compose/app lambda class (library piece the decompiled code calls): a list item's key.
package unnamed;

import kotlin.jvm.functions.Function1;

/** The key of a list item (kind is the merged lambda's case): the item itself. */
public final class ItemKeyLambda implements Function1 {
    public final int kind;

    public ItemKeyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return item;
    }
}
