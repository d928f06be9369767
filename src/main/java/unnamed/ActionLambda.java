package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;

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
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // Outside an activity the settings screen needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
