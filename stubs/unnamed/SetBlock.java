// Stand-in for Compose's node setter function as another call site names it (library piece the decompiled code calls).
package unnamed;

/** A SetterRef; the setters in ComposeNodes are both. */
public interface SetBlock extends SetterRef {
}
