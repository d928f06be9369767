// Stand-in for Compose's node constructor function (library piece the decompiled code calls).
package unnamed;

/** Makes a new node; Composer.createNode calls it while inserting. */
public interface ComposeNodeFactory {
    ComposeNode create();
}
