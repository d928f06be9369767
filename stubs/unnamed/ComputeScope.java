// Stand-in for Compose's CompositionLocalAccessorScope (library piece the decompiled code calls).
package unnamed;

/** Where a computed local default reads other locals; the current LocalMap is one. */
public interface ComputeScope {
    Object getCurrentValue(LocalValue local);
}
