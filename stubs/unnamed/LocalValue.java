// Stand-in for Compose's CompositionLocal (library piece the decompiled code calls).
package unnamed;

/** A composition local: Composer.consume reads the value provided for it, else defaultValue. */
public class LocalValue {
    /** The value read where none is provided; a ComputedValue is computed from the current locals. */
    public final Object defaultValue;

    public LocalValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** This local with value, for Composer.startProviders. */
    public ProvidedState provides(Object value) {
        return new ProvidedState(this, value);
    }
}
