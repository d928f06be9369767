// Stand-in for Material's scrollable tab row placement block (library piece the decompiled code calls).
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Places the measured tabs side by side, the first padding px from the start. The indicator
 * (content) and the divider (contentLambda) are kept for the host; they are not placed here.
 */
public final class TabRowLayout implements Function1<Object, Object> {
    public final int padding;
    public final List placeables;
    public final MeasuringScope measureScope;
    public final BinaryFunction content;
    public final TabScrollHandler scrollHandler;
    public final int selectedIndex;
    public final List contentWidths;
    public final long constraints;
    public final int width;
    public final int height;
    public final Function3 contentLambda;

    public TabRowLayout(int padding, List placeables, MeasuringScope measureScope, BinaryFunction content, TabScrollHandler scrollHandler, int selectedIndex, List contentWidths, long constraints, int width, int height, Function3 contentLambda) {
        this.padding = padding;
        this.placeables = placeables;
        this.measureScope = measureScope;
        this.content = content;
        this.scrollHandler = scrollHandler;
        this.selectedIndex = selectedIndex;
        this.contentWidths = contentWidths;
        this.constraints = constraints;
        this.width = width;
        this.height = height;
        this.contentLambda = contentLambda;
    }

    @Override
    public Object invoke(Object placementScope) {
        int left = padding;
        for (Object item : placeables) {
            PlacedItem placeable = (PlacedItem) item;
            placeable.place(left, 0);
            left += placeable.width;
        }
        return Unit.INSTANCE;
    }
}
