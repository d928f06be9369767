package unnamed;

import com.taltavel.adwarecleaner.api.ImeiQueryOutcome;

/** Composable that shows the outcome of an IMEI query. */
public final class ImeiOutcomeView {
    private ImeiOutcomeView() {
    }

    public static void show(ImeiQueryOutcome outcome, Boolean flag, Composer composer, int changed) {
        throw new UnsupportedOperationException("IMEI tabs: list with routes and search; query with checks, outcome and recent queries");
    }
}
