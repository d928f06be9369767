// Stand-in for Compose's font resolving TextPaint helper (library piece the decompiled code calls).
package unnamed;

/** Resolves fonts through fontResolver; results not ready yet are kept in the cache list. */
public final class FontLoader {
    public final Object fontResolver;
    public FontCacheEntry cache;

    public FontLoader(FontResolver fontResolver) {
        this.fontResolver = fontResolver;
    }
}
