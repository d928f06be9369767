// Stand-in for Kotlin's EnumEntries (library piece the decompiled code calls): the read-only list of an enum's constants.
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class EnumEntryList extends AbstractList implements RandomAccess {
    private final List entries;

    public EnumEntryList(List entries) {
        this.entries = entries;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }
}
