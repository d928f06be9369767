package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks as the screens call them, and the screens' fixed composable contents. */
public final class Preconditions {
    private Preconditions() {
    }

    // Contents of the scan screen's action-row buttons (ScanActionHandler 3 and 4) and icon button (5).
    public static final ComposableLambda actionOne = new ComposableLambda(-1463917010, false, new Content());
    public static final ComposableLambda actionTwo = new ComposableLambda(-1217450707, false, new Content());
    public static final ComposableLambda actionThree = new ComposableLambda(-970984404, false, new IconContent());
    // Heading and empty-list text of the related-packages list, and the usage-access card's button label.
    public static final ComposableLambda headerItem = new ComposableLambda(1094563817, false, new Content());
    public static final ComposableLambda emptyItem = new ComposableLambda(1341030120, false, new Content());
    public static final ComposableLambda buttonContent = new ComposableLambda(1587496423, false, new Content());

    public static final class Content implements Fn {
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            throw new UnsupportedOperationException("Start: MainActivity shows the app under Robolectric");
        }
    }

    public static final class IconContent implements Function2 {
        @Override
        public Object invoke(Object composer, Object changed) {
            throw new UnsupportedOperationException("Start: MainActivity shows the app under Robolectric");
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
