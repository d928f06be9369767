// Stand-in for Compose's resolved TypefaceResult (library piece the decompiled code calls).
package unnamed;

import android.graphics.Typeface;

/** A typeface that is ready. */
public final class FontResult {
    public final Typeface typeface;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
    }
}
