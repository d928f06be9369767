// Stand-in for Compose's ColumnScope as a card's content receives it (library piece the decompiled code calls).
package unnamed;

public final class CardScope {
    public static final CardScope INSTANCE = new CardScope();

    private CardScope() {
    }
}
