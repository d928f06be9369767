/*
 * Walks an ArrayMap by index and returns entries, keys or values depending on kind. Each next call
 * runs the modification check, bounds-checks the index, records it as lastIndex, advances and then
 * calls initNext. The expected modification count is captured once, at construction, from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a map's entries (kind 0), keys (kind 1) or values (other kinds). */
public final class MapIterator extends MapIteratorBase implements Iterator, MutableIteratorMarker {
    public final int kind;

    public MapIterator(ArrayMap map, int i) {
        super(0);
        this.kind = i;
        Preconditions.checkNotNullParameter(map, "map");
        this.map = map;
        // A lastIndex of -1 marks that no element has been returned yet.
        this.lastIndex = -1;
        this.expectedModCount = map.modCount;
        // Positions the index before the first next call, so the first element is found through
        // the same initNext step that later calls use.
        initNext();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i = this.index;
                ArrayMap list = (ArrayMap) this.map;
                // An index at or past length means the map is exhausted.
                if (i >= list.length) {
                    throw new NoSuchElementException();
                }
                this.index = i + 1;
                this.lastIndex = i;
                MapEntry entry = new MapEntry(list, i);
                initNext();
                return entry;
            case 1:
                checkForComodification();
                int i2 = this.index;
                ArrayMap list2 = (ArrayMap) this.map;
                if (i2 >= list2.length) {
                    throw new NoSuchElementException();
                }
                this.index = i2 + 1;
                this.lastIndex = i2;
                Object value = list2.keysArray[i2];
                initNext();
                return value;
            default:
                checkForComodification();
                int i3 = this.index;
                ArrayMap list3 = (ArrayMap) this.map;
                if (i3 >= list3.length) {
                    throw new NoSuchElementException();
                }
                this.index = i3 + 1;
                this.lastIndex = i3;
                Object[] objArr = list3.valuesArray;
                // valuesArray is checked for null before it is indexed.
                Preconditions.checkNotNull(objArr);
                Object value2 = objArr[this.lastIndex];
                initNext();
                return value2;
        }
    }
}
