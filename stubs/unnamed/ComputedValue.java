// Stand-in for Compose's ValueHolder of a computed local default (library piece the decompiled code calls).
package unnamed;

/** A local value computed from the locals current where it is read. */
public interface ComputedValue {
    Object compute(ComputeScope scope);
}
