// Stand-in for Kotlin's String.startsWith under a renamed name (library piece the decompiled code calls).
package unnamed;

import kotlin.text.StringsKt;

public final class JvmStrings {
    private JvmStrings() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
