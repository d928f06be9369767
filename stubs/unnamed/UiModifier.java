// Stand-in for Compose's Modifier as foundation and layout build it (library piece the decompiled code calls).
package unnamed;

/**
 * A modifier: the empty modifier, one element, or two modifiers chained. The host reads a chain
 * from outer to inner.
 */
public interface UiModifier extends Modifier {
    /** Compose's then: chaining the empty modifier changes nothing. */
    default UiModifier chain(UiModifier other) {
        if (other instanceof EmptyModifier) {
            return this;
        }
        return new Chain(this, other);
    }

    /** Two modifiers, outer applied first. */
    final class Chain implements UiModifier {
        public final UiModifier outer;
        public final UiModifier inner;

        public Chain(UiModifier outer, UiModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }
}
