package unnamed;

import kotlin.jvm.functions.Function4;

import java.util.List;

/** Lazy-list row for one related package; kind selects the row layout. */
public final class RelatedItemContent implements Function4 {
    public final List items;
    public final int kind;
    public final AdwareCleanerViewModel viewModel;

    public RelatedItemContent(List items, int kind, AdwareCleanerViewModel viewModel) {
        this.items = items;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        throw new UnsupportedOperationException("Start: MainActivity shows the app under Robolectric");
    }
}
