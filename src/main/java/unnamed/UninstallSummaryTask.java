/*
 * A suspend lambda of two parameters that sets the view model's status to a Turkish cleanup
 * summary built from counts captured when it was made. create copies those counts into a new
 * instance bound to the given continuation, invoke runs that copy's body at once, and
 * invokeSuspend rethrows a failed resume result before it writes the message.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine that reports the totals of a finished uninstall run. */
public final class UninstallSummaryTask extends SuspendLambda implements Function2 {
    public final AdwareCleanerViewModel viewModel;
    /**
     * When set, a summary is written even with both counts at zero, giving "Temizlik bitti: 0
     * kaldırıldı."
     */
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
    public final Continuation create(Object scope, Continuation continuation) {
        return new UninstallSummaryTask(this.viewModel, this.hadEnqueued, this.processed, this.failed, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UninstallSummaryTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A run that enqueued nothing and handled nothing has nothing to report. For example, 1
        // removed and 1 failed gives "Temizlik bitti: 1 kaldırıldı, 1 başarısız."
        if (hadEnqueued || processed + failed > 0) {
            StringBuilder message = new StringBuilder("Temizlik bitti: ").append(processed).append(" kaldırıldı");
            // The failure part is left out at zero, so 2 removed and 0 failed reads "Temizlik
            // bitti: 2 kaldırıldı."
            if (failed > 0) {
                message.append(", ").append(failed).append(" başarısız");
            }
            viewModel.setStatus(message.append('.').toString());
        }
        return Unit.INSTANCE;
    }
}
