/*
 * Placement lambda that puts each stored placeable at offset (0, 0) in the scope it receives, in
 * list order. The variant chosen at construction selects the call: variants 0 and 1 use place, 2
 * uses placeRelative, and any other value uses placeWithLayer. Every branch returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutLoopFunction extends LambdaBase implements Function1 {
    public final int variant;
    public final ArrayList placeables;

    public LayoutLoopFunction(ArrayList arrayList, int i) {
        super(1);
        this.variant = i;
        this.placeables = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList arrayList = this.placeables;
                // The size is read once before the loop, so an empty list places nothing.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    PlacementScope.place(scope, (Placeable) arrayList.get(i), 0, 0);
                }
                return unit;
            }
            case 1: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList arrayList = this.placeables;
                // The loop covers indices 0 through lastIndex inclusive and is skipped when
                // lastIndex is negative. With three placeables it places indices 0, 1 and 2, the
                // same as case 0.
                int lastIndex = CollectionHelpers.lastIndex(arrayList);
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        PlacementScope.place(scope, (Placeable) arrayList.get(i), 0, 0);
                        if (i == lastIndex) {
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                return unit;
            }
            case 2: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList arrayList = this.placeables;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // placeRelative mirrors the position in right-to-left layouts. A (0, 0) offset
                    // still lands at the start edge.
                    PlacementScope.placeRelative(scope, (Placeable) arrayList.get(i), 0, 0);
                }
                return unit;
            }
            default: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList arrayList = this.placeables;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // Each placeable is drawn in its own graphics layer.
                    PlacementScope.placeWithLayer(scope, (Placeable) arrayList.get(i), 0, 0);
                }
                return unit;
            }
        }
    }
}
