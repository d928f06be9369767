package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null, equality and comparison checks as the app calls them, and the app's root content. */
public final class Checks {
    private Checks() {
    }

    // The root content MainActivity sets: it takes the view model from the activity's store and shows the screens.
    public static final ComposableContent mainContent = new ComposableContent(-1147238433, false, MainScreen.INSTANCE);

    public static void checkParamNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkResultNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static <E extends Enum<E>> EnumEntryList entriesOf(E[] entries) {
        return new EnumEntryList(EnumEntriesKt.enumEntries(entries));
    }
}
