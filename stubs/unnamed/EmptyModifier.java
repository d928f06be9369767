// Stand-in for Compose's empty Modifier as foundation names it (library piece the decompiled code calls).
package unnamed;

/** The modifier that changes nothing; its one instance is ModifierCompanion.INSTANCE. */
public interface EmptyModifier extends UiModifier {
    EmptyModifier INSTANCE = ModifierCompanion.INSTANCE;
}
