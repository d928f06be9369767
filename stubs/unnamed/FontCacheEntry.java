// Stand-in for two Compose pieces under one renamed name (library pieces the decompiled code calls): a
// font-resolution result kept in a list, and a lazy-list interval (key, content type and item content).
package unnamed;

public final class FontCacheEntry {
    /** Font: the resolved value (its typeface) and the entry after it. */
    public final Object typeface;
    public final FontCacheEntry next;
    /** Lazy list: the key of an index, its content type, and the item content (scope, index, composer, changed). */
    public final KeyProvider key;
    public final TypeProvider type;
    public final ComposableLambda item;

    public FontCacheEntry(Object result, FontCacheEntry next) {
        this.typeface = result;
        this.next = next;
        this.key = null;
        this.type = null;
        this.item = null;
    }

    public FontCacheEntry(KeyProvider key, TypeProvider type, ComposableLambda item) {
        this.typeface = null;
        this.next = null;
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
