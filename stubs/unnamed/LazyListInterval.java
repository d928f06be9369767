// Stand-in for a Compose lazy-list interval (library piece the decompiled code calls).
package unnamed;

/** The key of an index, its content type, and the item content (scope, index, composer, changed). */
public final class LazyListInterval {
    public final KeyProvider key;
    public final TypeProvider type;
    public final ComposableLambda item;

    public LazyListInterval(KeyProvider key, TypeProvider type, ComposableLambda item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
