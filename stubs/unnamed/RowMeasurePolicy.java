// Stand-in for Compose's RowMeasurePolicy (library piece the decompiled code calls).
package unnamed;

/** A row: children side by side, spaced by the arrangement, placed across by the alignment. */
public final class RowMeasurePolicy extends MeasurePolicy {
    public final SpacedArrangement arrangement;
    public final VerticalAlignment alignment;

    public RowMeasurePolicy(SpacedArrangement arrangement, VerticalAlignment alignment) {
        super("row");
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
