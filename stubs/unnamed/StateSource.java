// Stand-in for Compose's ValueHolder (library piece the decompiled code calls).
package unnamed;

/** Something that holds a composition local's value; StateProvider adds the provided state. */
public interface StateSource {
}
