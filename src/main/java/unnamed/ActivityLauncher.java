package unnamed;

import android.content.Intent;

/** Starts the system uninstall dialog for the pending package. */
public interface ActivityLauncher {
    void startActivity(Intent intent);
}
