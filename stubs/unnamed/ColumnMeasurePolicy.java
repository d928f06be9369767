// Stand-in for Compose's ColumnMeasurePolicy (library piece the decompiled code calls).
package unnamed;

/** A column: children one below the other, spaced by the arrangement, placed across by the alignment. */
public final class ColumnMeasurePolicy extends MeasurePolicy {
    public final SpacedArrangement arrangement;
    public final Alignments.Horizontal alignment;

    public ColumnMeasurePolicy(SpacedArrangement arrangement, Alignments.Horizontal alignment) {
        super("column");
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
