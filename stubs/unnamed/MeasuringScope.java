// Stand-in for Compose's SubcomposeMeasureScope (library piece the decompiled code calls).
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** What a subcompose layout's measure function works with. */
public interface MeasuringScope {
    /** dp to whole px at the scope's density. */
    int roundToPx(float dp);

    /** px to dp at the scope's density. */
    float toDp(int px);

    /** Composes the content for the slot and returns its children as MeasurableItems. */
    List subcompose(Object slot, ComposableContent content);

    /** The measure result: the size, the alignment lines, and the block that places the children. */
    Object layout(int width, int height, Map alignmentLines, Function1 placement);
}
