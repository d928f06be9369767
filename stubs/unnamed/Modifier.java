// Stand-in for Compose's Modifier (library piece the decompiled code calls).
package unnamed;

/** A modifier; UiModifier is the one foundation and layout build. */
public interface Modifier {
}
