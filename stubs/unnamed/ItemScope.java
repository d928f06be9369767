// Stand-in for Compose's LazyItemScope (library piece the decompiled code calls).
package unnamed;

public final class ItemScope {
    public static final ItemScope INSTANCE = new ItemScope();

    private ItemScope() {
    }
}
