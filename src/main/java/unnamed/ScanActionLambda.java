package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Button actions for a ScanController selected by kind: 0 runs the pending action, 1 to 3 start a
 * scan step, and any other kind finishes.
 */
public final class ScanActionLambda extends LambdaBase implements NoArgFunction {
    public final int kind;
    public final ScanController controller;

    public ScanActionLambda(ScanController scanController, int i) {
        super(0);
        this.kind = i;
        this.controller = scanController;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ScanController scanController = this.controller;
        switch (i) {
            case 0:
                LambdaBase lambdaBase = scanController.pendingAction;
                // With no pending action this does nothing.
                if (lambdaBase != null) {
                    ((NoArgFunction) lambdaBase).invoke();
                }
                return unit;
            case 1:
                // Kinds 1 to 3 launch ScanStepAction with steps 0, 1 and 2. resetState runs right
                // after the launch without waiting for the step, and it also runs when there is no
                // scope and nothing was launched.
                CoroutineScope coroutineScope = scanController.scope;
                if (coroutineScope != null) {
                    CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
                    BuildersKt.launch(coroutineScope, null, new ScanStepAction(scanController, null, 0), 1);
                }
                scanController.resetState();
                return unit;
            case 2:
                CoroutineScope coroutineScope2 = scanController.scope;
                if (coroutineScope2 != null) {
                    CoroutineStart coroutineStart2 = CoroutineStart.DEFAULT;
                    BuildersKt.launch(coroutineScope2, null, new ScanStepAction(scanController, null, 1), 1);
                }
                scanController.resetState();
                return unit;
            case 3:
                CoroutineScope coroutineScope3 = scanController.scope;
                if (coroutineScope3 != null) {
                    CoroutineStart coroutineStart3 = CoroutineStart.DEFAULT;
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
