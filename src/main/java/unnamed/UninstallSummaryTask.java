package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine that reports the totals of a finished uninstall run. */
public final class UninstallSummaryTask extends SuspendLambda implements Function2 {
    public final AdwareCleanerViewModel viewModel;
    public final boolean hadEnqueued;
    public final int processed;
    public final int failed;

    public UninstallSummaryTask(AdwareCleanerViewModel viewModel, boolean hadEnqueued, int processed, int failed, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.hadEnqueued = hadEnqueued;
        this.processed = processed;
        this.failed = failed;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UninstallSummaryTask(this.viewModel, this.hadEnqueued, this.processed, this.failed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UninstallSummaryTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        throw new UnsupportedOperationException("Removal: queue and uninstall dialog, accessibility helper, auto clean, root cleanup, allowlist, popup-permission tab");
    }
}
