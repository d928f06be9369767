// Stand-in for Compose's text selection/toolbar manager (library piece the decompiled code calls).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The action the toolbar runs next, and the scope its steps are launched in. */
public class ScanController {
    public LambdaBase pendingAction;
    public CoroutineScope scope;

    /** Hides the toolbar after a step; the stand-in shows none. */
    public void resetState() {
    }

    /** Ends the selection; the stand-in keeps none. */
    public void finish() {
    }
}
