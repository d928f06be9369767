/*
 * Iterable source whose iterator depends on kind: 0 iterates an Iterable, 1 returns a stored
 * Iterator, and any other value walks a CharSequence.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchableIterable implements IterableSource {
    public final int kind;
    public final Object source;

    public SwitchableIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                // Each call returns the same Iterator, so it can be walked only once.
                return (Iterator) this.source;
            default:
                return new CharSequenceIterator((CharSequence) this.source);
        }
    }
}
