// Stand-in for Compose's legacy text-input service adapter (library piece the decompiled code calls).
package unnamed;

/** Holds the one text-input node registered with it. */
public final class InputSession {
    public TextInputModifier node;

    /** Forgets node if it is the one registered. */
    public void unregister(TextInputModifier node) {
        if (this.node == node) {
            this.node = null;
        }
    }
}
