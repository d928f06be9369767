package unnamed;

/** Composables for the status line and the signed-in user's licence days. */
public final class StatusComponents {
    private StatusComponents() {
    }

    public static void Status(String status, boolean busy, Composer composer, int changed, int defaults) {
        throw new UnsupportedOperationException("Start: MainActivity shows the app under Robolectric");
    }

    public static void UserId(Integer userId, Composer composer, int changed) {
        throw new UnsupportedOperationException("Start: MainActivity shows the app under Robolectric");
    }
}
