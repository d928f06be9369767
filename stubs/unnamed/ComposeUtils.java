// Stand-in for Compose's rememberCoroutineScope body and Modifier.clipToBounds (library piece the decompiled code calls).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** A new scope on the main thread; the caller remembers it in a ScopeHolder. */
    public static TaskScope rememberTaskScope(Composer composer) {
        CoroutineContext context = Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));
        return () -> context;
    }

    /** Clips the content to its bounds. */
    public static UiModifier clip(UiModifier modifier) {
        return modifier.chain(new Clip());
    }

    /** Modifier element that clips the content to its bounds. */
    public static final class Clip implements UiModifier {
    }
}
