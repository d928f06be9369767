package unnamed

import android.content.Context
import android.content.Intent
import com.taltavel.adwarecleaner.service.ScanForegroundService

object ScanServiceLauncher {
    /** Stops the foreground service that runs while a scan is in progress. */
    @JvmStatic
    fun stop(context: Context) {
        context.stopService(Intent(context, ScanForegroundService::class.java))
    }
}
