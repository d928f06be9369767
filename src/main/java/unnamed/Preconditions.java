package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/** Kotlin's null and equality checks as the screens call them, and the screens' fixed composable contents. */
public final class Preconditions {
    private Preconditions() {
    }

    // Contents of the scan screen's action-row buttons (ScanActionHandler 3 and 4) and icon button (5).
    public static final ComposableLambda actionOne = new ComposableLambda(-1463917010, false, new Label("clean"));
    public static final ComposableLambda actionTwo = new ComposableLambda(-1217450707, false, new Label("scan_device"));
    public static final ComposableLambda actionThree = new ComposableLambda(-970984404, false, new Label("logout"));
    // Heading and empty-list text of the related-packages list, and the usage-access card's button label.
    public static final ComposableLambda headerItem = new ComposableLambda(1094563817, false, new Label("overlay_tab_title", "overlay_tab_body"));
    public static final ComposableLambda emptyItem = new ComposableLambda(1341030120, false, new Label("overlay_empty"));
    public static final ComposableLambda buttonContent = new ComposableLambda(1587496423, false, new Label("usage_access_grant"));

    /** One text per key, in the current language; used with or without a scope. */
    public static final class Label implements Function3, Function2 {
        private final String[] keys;

        public Label(String... keys) {
            this.keys = keys;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            for (String key : keys) {
                TextKt.Text(LocalizedStrings.getString(key), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
