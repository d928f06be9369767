// Stand-in for Compose's Column measure-policy helper as another call site names it (library piece the decompiled code calls).
package unnamed;

public final class LayoutKt {
    private LayoutKt() {
    }

    /** The column measure policy; hands on to ColumnKt.columnMeasurePolicy. */
    public static MeasurePolicy rememberMeasurePolicy(SpacedArrangement arrangement, Alignments.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
