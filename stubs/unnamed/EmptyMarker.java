// Stand-in for Compose's Composer.Empty (library piece the decompiled code calls): the marker of a slot holding nothing yet.
package unnamed;

public final class EmptyMarker {
    /** The one marker; ComposerCompanion.Empty, ComposerDefaults.EMPTY, ComposerSlots.EMPTY and SlotMarkers.EMPTY are it. */
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
