/*
 * Walks a Container's entries by position and acts as the Map.Entry for the current one, so next()
 * returns this same object each time rather than a new entry. index is the current position,
 * starting at -1 before the first next(). lastIndex is the last position still to visit. next()
 * sets entryValid and remove() clears it. Every entry accessor checks the flag, so a returned
 * entry always reads whatever position the iterator is on now.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ContainerEntryIterator implements Iterator, Map.Entry
{
    public final Container container;
    public boolean entryValid;
    public int index;
    public int lastIndex;

    public ContainerEntryIterator(Container container)
    {
        this.container = container;
        // The container's size is read only here; after construction, only remove() lowers
        // lastIndex.
        this.lastIndex = container.size - 1;
        // Starting at -1 makes the first next() land on position 0; an empty container gives
        // lastIndex -1, so hasNext() is false at once.
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (!this.entryValid)
        {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (obj instanceof Map.Entry)
        {
            Map.Entry entry = (Map.Entry) obj;
            return Preconditions.areEqual(entry.getKey(), this.container.getKeyAt(this.index)) && Preconditions.areEqual(entry.getValue(), this.container.getValueAt(this.index));
        }
        return false;
    }

    @Override
    public final Object getKey()
    {
        if (!this.entryValid)
        {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.container.getKeyAt(this.index);
    }

    @Override
    public final Object getValue()
    {
        if (!this.entryValid)
        {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.container.getValueAt(this.index);
    }

    @Override
    public final boolean hasNext()
    {
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode()
    {
        if (!this.entryValid)
        {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        Object keyAt = this.container.getKeyAt(this.index);
        // This follows the Map.Entry hash rule: the key hash XOR the value hash, with null
        // counting as 0, so a null key with a null value hashes to 0.
        int hashCode = keyAt == null ? 0 : keyAt.hashCode();
        Object valueAt = this.container.getValueAt(this.index);
        return hashCode ^ (valueAt != null ? valueAt.hashCode() : 0);
    }

    @Override
    public final Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        this.index++;
        // Each successful next() makes the entry readable again, including after a remove().
        this.entryValid = true;
        return this;
    }

    @Override
    public final void remove()
    {
        if (!this.entryValid)
        {
            throw new IllegalStateException();
        }
        this.container.removeAt(this.index);
        // Stepping index back makes the next call to next() read the same position again, and
        // lowering lastIndex keeps hasNext() in step with one entry fewer. Example: size 3 gives
        // lastIndex 2; after one next() index is 0; remove() leaves index -1 and lastIndex 1, so
        // two more next() calls follow.
        this.index--;
        this.lastIndex--;
        // A second remove() without a next() in between now throws.
        this.entryValid = false;
    }

    @Override
    public final Object setValue(Object obj)
    {
        if (!this.entryValid)
        {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.container.setValueAt(this.index, obj);
    }

    @Override
    public final String toString()
    {
        // This goes through getKey() and getValue(), so it throws IllegalStateException before the
        // first next() or right after remove().
        return getKey() + "=" + getValue();
    }
}
