// Stand-in for Material's ScrollableTabData (library piece the decompiled code calls).
package unnamed;

/** Scrolls a tab row, in the scope, so that the selected tab is in view. */
public final class TabScrollHandler {
    public final TabRowScope scrollState;
    public final TaskScope coroutineScope;

    public TabScrollHandler(TabRowScope scrollState, TaskScope coroutineScope) {
        this.scrollState = scrollState;
        this.coroutineScope = coroutineScope;
    }
}
