// Stand-in for Kotlin's MapBuilder iterator base (library piece the decompiled code calls).
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Slot position and modification-count tracking for ArrayMap iterators.
 */
public abstract class MapIteratorBase {
    public Object map;
    public int index;
    public int lastIndex;
    public int expectedModCount;

    /**
     * Unlike Kotlin's iterator, this neither calls initNext nor sets lastIndex to -1.
     */
    public MapIteratorBase(int index) {
        this.index = index;
    }

    /** Moves index past removed slots. */
    public final void initNext() {
        ArrayMap arrayMap = (ArrayMap) this.map;
        while (this.index < arrayMap.length && arrayMap.presenceArray[this.index] < 0) {
            this.index++;
        }
    }

    public final boolean hasNext() {
        return this.index < ((ArrayMap) this.map).length;
    }

    /** Removes the entry next() returned last. */
    public final void remove() {
        checkForComodification();
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ArrayMap arrayMap = (ArrayMap) this.map;
        arrayMap.removeEntryAt(this.lastIndex);
        this.lastIndex = -1;
        this.expectedModCount = arrayMap.modCount;
    }

    public final void checkForComodification() {
        if (((ArrayMap) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
