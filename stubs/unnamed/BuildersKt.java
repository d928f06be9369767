// Stand-in for kotlinx.coroutines' launch and Material's Card under one renamed name (library pieces the decompiled code calls).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BuildersKt {
    private BuildersKt() {
    }

    /** The real launch of a compiled suspend lambda; see CoroutineLaunchers.launchTask. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLaunchers.launchTask(scope, context, block, mask);
    }

    /** Material's Card: the same card as Containers.Scaffold. */
    public static void Card(Modifier modifier, ShapeSpec shape, ColorValues colors, Object elevation, ComposableLambda content, Composer composer, int changed, int defaults) {
        Containers.Scaffold(modifier, shape, colors, elevation, content, composer, changed, defaults);
    }
}
