// Stand-in for Compose's FontFamilyResolver (library piece the decompiled code calls).
package unnamed;

import android.graphics.Typeface;

public class FontResolver {
    /** The system default typeface at weight, italic when style is 1. */
    public Object resolve(FontFamily family, FontWeight weight, int style, int synthesis) {
        return new FontResult(Typeface.create(Typeface.DEFAULT, weight.weight, style == 1));
    }
}
