/*
 * Per-item state tied to an index and a shared sibling list. Its size and anchors start as null
 * until set, and isInList reports whether the item is still in that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemState implements Attachable {
    public final int index;
    public final List<Object> siblings;
    public Float widthDp = null;
    public Float heightDp = null;
    public Anchor startAnchor = null;
    public Anchor endAnchor = null;

    public ItemState(ArrayList arrayList, int i) {
        this.index = i;
        this.siblings = arrayList;
    }

    @Override
    public final boolean isInList() {
        // ItemState does not override equals, so this is an identity search that scans the whole
        // list linearly.
        return this.siblings.contains(this);
    }
}
