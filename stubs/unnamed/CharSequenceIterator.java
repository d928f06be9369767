// Stand-in for Kotlin's CharSequence iterator (library piece the decompiled code calls): the characters in order.
package unnamed;

import kotlin.collections.CharIterator;

public final class CharSequenceIterator extends CharIterator {
    private final CharSequence text;
    private int index;

    public CharSequenceIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return index < text.length();
    }

    @Override
    public char nextChar() {
        return text.charAt(index++);
    }
}
