// Stand-in for Compose's SideEffect and LaunchedEffect (library pieces the decompiled code calls).
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class Effects {
    private Effects() {
    }

    /** Runs effect after the current composition pass is complete. */
    public static void sideEffect(NoArgFunction effect, Composer composer) {
        composer.recordSideEffect(effect);
    }

    /**
     * Launches block (a suspend lambda on a CoroutineScope) on the main thread when first composed or
     * when key changed; the job it replaces, or that leaves the composition, is cancelled.
     */
    public static void launchedEffect(Composer composer, Object block, Object key) {
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || !(slot instanceof Job)) {
            if (slot instanceof Job) {
                ((Job) slot).cancel((CancellationException) null);
            }
            Job job = CoroutineLaunchers.launchTask(composer.effectScope(), null, (Function2) block, 0);
            composer.updateRememberedValue(job);
        }
    }
}
