// Stand-in for Compose's ProvidedValue (library piece the decompiled code calls).
package unnamed;

/** A value provided for a local (LocalValue.provides). */
public final class ProvidedState {
    public final LocalValue local;
    public final Object value;

    public ProvidedState(LocalValue local, Object value) {
        this.local = local;
        this.value = value;
    }
}
