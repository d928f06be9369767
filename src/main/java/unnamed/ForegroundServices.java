/*
 * Static helper that lets any Context start the scan's foreground service, including non-activity
 * ones.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.taltavel.adwarecleaner.service.ScanForegroundService;

/** Starts ScanForegroundService for a scan. */
public final class ForegroundServices {
    private ForegroundServices() {
    }

    public static void start(Context context) {
        // startForegroundService obliges the service to call startForeground soon after, which
        // ScanForegroundService.onStartCommand does.
        context.startForegroundService(new Intent(context, ScanForegroundService.class));
    }
}
