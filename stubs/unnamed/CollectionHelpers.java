// Stand-in for Kotlin's listOf(vararg), List.lastIndex and kotlinx's Channel() factory under a renamed name (library pieces the decompiled code calls).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /**
     * The real Channel(capacity) with its defaulted arguments (mask 6: the overflow policy suspends, no
     * undelivered-element handler); the last argument is the default-call marker.
     */
    public static <E> Channel<E> channel(int capacity, int mask, Object marker) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }
}
