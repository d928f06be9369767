// Stand-in for Compose's LazyListScope (library piece the decompiled code calls).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What a lazy list's content function adds: intervals of items, in order. */
public final class LazyListContent {
    public final Intervals intervals = new Intervals();

    /** Adds one item whose content is composed with ItemScope. */
    public static void item(LazyListContent scope, ComposableLambda content) {
        scope.intervals.addInterval(1, content);
    }

    /** The intervals added so far. */
    public static final class Intervals {
        public final List<Interval> list = new ArrayList<>();

        /** count items; content is a FontCacheEntry (key, type and item content) or, for a single item, its ComposableLambda. */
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
