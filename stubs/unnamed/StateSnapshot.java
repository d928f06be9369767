// Stand-in for Compose runtime's Snapshot as the decompiled snapshotFlow uses it; the real androidx.compose.runtime.snapshots.Snapshot does the work.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Java, because Kotlin sees Snapshot.makeCurrent and Snapshot.restoreCurrent as internal (they are
 * public in the bytecode).
 */
public final class StateSnapshot {
    private final Snapshot snapshot;

    public StateSnapshot(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    /** A read-only snapshot nested in this one that reports every state read to readObserver. */
    public StateSnapshot takeReadSnapshot(Function1<Object, Unit> readObserver) {
        return new StateSnapshot(snapshot.takeNestedSnapshot(readObserver));
    }

    /** Makes this snapshot the thread's current one and returns the previous. */
    public Snapshot makeCurrent() {
        return snapshot.makeCurrent();
    }

    public void dispose() {
        snapshot.dispose();
    }

    public static void restoreCurrent(Snapshot previous) {
        Snapshot.Companion.restoreCurrent(previous);
    }
}
