// Stand-in for Kotlin's KMutableIterator marker interface (library piece the decompiled code calls).
package unnamed;

public interface MutableIteratorMarker {
}
