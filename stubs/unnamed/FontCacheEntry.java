// Stand-in for a Compose font-resolution result kept in a list (library piece the decompiled code calls).
package unnamed;

public final class FontCacheEntry {
    /** The resolved value (its typeface) and the entry after it. */
    public final Object typeface;
    public final FontCacheEntry next;

    public FontCacheEntry(Object result, FontCacheEntry next) {
        this.typeface = result;
        this.next = next;
    }
}
