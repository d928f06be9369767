// Stand-in for Kotlin's String.startsWith under a renamed name (library piece the decompiled code calls).
package unnamed;

import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {
    }

    /** Whether text starts with prefix. */
    public static boolean matches(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
