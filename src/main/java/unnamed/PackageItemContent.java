package unnamed;

import kotlin.jvm.functions.Function4;

import java.util.List;

/** Lazy-list row for one package of the filtered list; kind selects the row layout. */
public final class PackageItemContent implements Function4 {
    public final int kind;
    public final List items;

    public PackageItemContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        throw new UnsupportedOperationException("Start: MainActivity shows the app under Robolectric");
    }
}
