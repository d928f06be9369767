package unnamed;

import android.content.Context;

/** Button action of the usage-access card; kind 5 opens the usage-access settings. */
public final class ActionLambda implements NoArgFunction {
    public final Context context;
    public final int kind;
    public final AdwareCleanerViewModel viewModel;

    public ActionLambda(Context context, int kind, AdwareCleanerViewModel viewModel) {
        this.context = context;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report");
    }
}
