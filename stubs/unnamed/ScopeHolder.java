// Stand-in for Compose's CompositionScopedCoroutineScopeCanceller (library piece the decompiled code calls).
package unnamed;

/** Keeps a remembered coroutine scope in the composition's slots. */
public final class ScopeHolder {
    public final TaskScope scope;

    public ScopeHolder(TaskScope scope) {
        this.scope = scope;
    }
}
