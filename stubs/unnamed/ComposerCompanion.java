// Stand-in for Compose's Composer.Empty as another call site names it (library piece the decompiled code calls).
package unnamed;

public final class ComposerCompanion {
    /** The empty-slot marker, EmptyMarker.INSTANCE. */
    public static final EmptyMarker Empty = EmptyMarker.INSTANCE;

    private ComposerCompanion() {
    }
}
