/*
 * No-argument actions over one ScanController, chosen by kind. Kind 0 runs the pending action if
 * there is one. Kinds 1 to 3 launch a ScanStepAction with step 0, 1 or 2 in the controller's scope
 * and then reset the controller. Any other kind finishes it.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ScanActionLambda extends LambdaBase implements NoArgFunction {
    public final int kind;
    public final ScanController controller;

    public ScanActionLambda(ScanController scanController, int kind) {
        super(0);
        this.kind = kind;
        this.controller = scanController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ScanController scanController = this.controller;
        switch (this.kind) {
            case 0:
                // With no pending action the call does nothing.
                LambdaBase pendingAction = scanController.pendingAction;
                if (pendingAction != null) {
                    ((NoArgFunction) pendingAction).invoke();
                }
                return unit;
            case 1:
                CoroutineScope coroutineScope = scanController.scope;
                // Without a scope no step is launched, but resetState still runs.
                if (coroutineScope != null) {
                    BuildersKt.launch(coroutineScope, null, new ScanStepAction(scanController, null, 0), 1);
                }
                // resetState is called on this thread right after launch returns, without waiting
                // for the launched step.
                scanController.resetState();
                return unit;
            case 2:
                CoroutineScope coroutineScope2 = scanController.scope;
                if (coroutineScope2 != null) {
                    BuildersKt.launch(coroutineScope2, null, new ScanStepAction(scanController, null, 1), 1);
                }
                scanController.resetState();
                return unit;
            case 3:
                CoroutineScope coroutineScope3 = scanController.scope;
                if (coroutineScope3 != null) {
                    BuildersKt.launch(coroutineScope3, null, new ScanStepAction(scanController, null, 2), 1);
                }
                scanController.resetState();
                return unit;
            default:
                scanController.finish();
                return unit;
        }
    }
}
