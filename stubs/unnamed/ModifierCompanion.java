// Stand-in for Compose's Modifier companion, the empty modifier (library piece the decompiled code calls).
package unnamed;

public final class ModifierCompanion implements EmptyModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public UiModifier chain(UiModifier other) {
        return other;
    }
}
