// Stand-in for Compose's LazyListScope and LazyColumn (library pieces the decompiled code calls).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** What a lazy list's content function adds: intervals of items, in order. */
public final class LazyListContent {
    /** Key of the movable group each item is composed in. */
    static final int ITEM_KEY = 207;

    public final Intervals intervals = new Intervals();

    /**
     * A lazy column: runs content on a new LazyListContent, then emits a "column" node whose children
     * are all its items, composed in order (nothing is lazy here). Each item is composed in a movable
     * group keyed by its index in the list, so it keeps its remembered values while the list stays;
     * an interval item gets (ItemScope, its index in the interval), a single item gets ItemScope.
     */
    public static void LazyColumn(UiModifier modifier, Function1 content, Composer composer) {
        LazyListContent scope = new LazyListContent();
        content.invoke(scope);
        UiComponents.startNode(composer, new MeasurePolicy("column"), modifier);
        int index = 0;
        for (Interval interval : scope.intervals.list) {
            for (int i = 0; i < interval.count; i++) {
                composer.startMovableGroup(ITEM_KEY, index++);
                if (interval.content instanceof LazyListInterval) {
                    ((LazyListInterval) interval.content).item.invoke(ItemScope.INSTANCE, i, composer, 0);
                } else {
                    ((ComposableLambda) interval.content).invoke(ItemScope.INSTANCE, composer, 0);
                }
                composer.endMovableGroup();
            }
        }
        composer.end(true);
    }

    /** Adds one item whose content is composed with ItemScope. */
    public static void item(LazyListContent scope, ComposableLambda content) {
        scope.intervals.addInterval(1, content);
    }

    /** The intervals added so far. */
    public static final class Intervals {
        public final List<Interval> list = new ArrayList<>();

        /** count items; content is a LazyListInterval (key, type and item content) or, for a single item, its ComposableLambda. */
        public void addInterval(int count, Object content) {
            list.add(new Interval(count, content));
        }
    }

    public static final class Interval {
        public final int count;
        public final Object content;

        public Interval(int count, Object content) {
            this.count = count;
            this.content = content;
        }
    }
}
