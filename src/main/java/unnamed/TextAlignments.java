/*
 * Resolves two Layout.Alignment values once, when the class loads, for other code to read as
 * constants.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment startAlignment;
    public static final Layout.Alignment endAlignment;

    static {
        // ALIGN_LEFT and ALIGN_RIGHT are looked up by name; ALIGN_NORMAL is the fallback for both.
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment start = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment end = start;
        // Matching on name() keeps ALIGN_LEFT and ALIGN_RIGHT out of this code as direct constant
        // references.
        for (Layout.Alignment candidate : values) {
            if (CommonUtils.areEqual(candidate.name(), "ALIGN_LEFT")) {
                start = candidate;
            } else if (CommonUtils.areEqual(candidate.name(), "ALIGN_RIGHT")) {
                end = candidate;
            }
        }
        startAlignment = start;
        endAlignment = end;
    }
}
