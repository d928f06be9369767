// Stand-in for activity-compose's default content layout params (library piece the decompiled code calls).
package unnamed;

import android.view.ViewGroup;

public final class ContentDefaults {
    /** Wrap content in both directions, as setContent lays out its view. */
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ContentDefaults() {
    }
}
