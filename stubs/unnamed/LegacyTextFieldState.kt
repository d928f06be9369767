// Stand-in for Compose's legacy text field state (library piece ScanCoroutine calls): its text delegate and the latest value its input flow delivered.
package unnamed

import android.graphics.Typeface

class LegacyTextFieldState(@JvmField val textDelegate: Delegate) {
    @JvmField
    var inputValue: Any? = null

    /** The text delegate: font size in sp, density and typeface (the style, density and font resolver). */
    class Delegate(@JvmField val fontSize: Float, @JvmField val density: Float, @JvmField val typeface: Typeface?)
}
