package unnamed;

/** Composables for the status line and the signed-in user's licence days. */
public final class StatusComponents {
    private StatusComponents() {
    }

    /** The status line, after a spinner while busy; nothing while the status is empty. */
    public static void Status(String status, boolean busy, Composer composer, int changed, int defaults) {
        if (busy) {
            composer.startReplaceGroup(1);
            ProgressKt.CircularProgress(null, 0L, 0.0f, 0L, 0, composer, 0);
        } else {
            composer.startReplaceGroup(2);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(status.isEmpty() ? 3 : 4);
        if (!status.isEmpty()) {
            text(LocalizedStrings.getString("status") + ": " + status, composer);
        }
        composer.endReplaceGroup();
    }

    /** The licence days: unknown without a value, unlimited below zero, expired at zero. */
    public static void LicenseDays(Integer daysRemaining, Composer composer, int changed) {
        String label;
        if (daysRemaining == null) {
            label = LocalizedStrings.getString("license_unknown");
        } else if (daysRemaining < 0) {
            label = LocalizedStrings.getString("license_unlimited");
        } else if (daysRemaining == 0) {
            label = LocalizedStrings.getString("license_expired");
        } else {
            label = LocalizedStrings.getString("license_days") + ": " + daysRemaining + " " + LocalizedStrings.getString("days_suffix");
        }
        text(label, composer);
    }

    private static void text(String value, Composer composer) {
        TextKt.Text(value, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }
}
