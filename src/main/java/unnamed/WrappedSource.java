package unnamed;

/**
 * Holds the RootShell passed at construction in a final field, so it never changes.
 */
public final class WrappedSource {
    public final RootShell source;

    public WrappedSource(RootShell rootShell) {
        this.source = rootShell;
    }
}
