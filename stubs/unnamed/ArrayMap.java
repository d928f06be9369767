// Stand-in for Kotlin's array-backed MapBuilder (library piece the decompiled code calls): keys and values in insertion order.
package unnamed;

import java.util.Arrays;

/** A removed entry keeps its slot and is marked -1 in presenceArray, so iterator indices stay valid. */
public final class ArrayMap {
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray;
    public int[] presenceArray = new int[8];
    public int length;
    public int modCount;

    /** Sets the value of key and returns the previous one (null when the key is new). */
    public Object put(Object key, Object value) {
        if (valuesArray == null) {
            valuesArray = new Object[keysArray.length];
        }
        for (int i = 0; i < length; i++) {
            if (presenceArray[i] >= 0 && Preconditions.areEqual(keysArray[i], key)) {
                Object old = valuesArray[i];
                valuesArray[i] = value;
                return old;
            }
        }
        if (length == keysArray.length) {
            int capacity = length * 2;
            keysArray = Arrays.copyOf(keysArray, capacity);
            valuesArray = Arrays.copyOf(valuesArray, capacity);
            presenceArray = Arrays.copyOf(presenceArray, capacity);
        }
        keysArray[length] = key;
        valuesArray[length] = value;
        presenceArray[length] = 0;
        length++;
        modCount++;
        return null;
    }

    public void removeEntryAt(int index) {
        keysArray[index] = null;
        if (valuesArray != null) {
            valuesArray[index] = null;
        }
        presenceArray[index] = -1;
        modCount++;
    }
}
