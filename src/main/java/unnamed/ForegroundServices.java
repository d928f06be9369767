package unnamed;

import android.content.Context;

/** Starts ScanForegroundService for a scan. */
public final class ForegroundServices {
    private ForegroundServices() {
    }

    public static void start(Context context) {
        throw new UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report");
    }
}
