// Stand-in for androidx.collection's map-collections helper (library piece the decompiled code calls): index access to a map's entries.
package unnamed;

/** The map behind an entry iterator; size is kept by the subclass. */
public abstract class Container {
    public int size;

    public abstract Object getKeyAt(int index);

    public abstract Object getValueAt(int index);

    public abstract void removeAt(int index);

    public abstract Object setValueAt(int index, Object value);
}
