// Stand-in for Compose's legacy text field state (library piece ScanCoroutine calls): a is its text delegate, b the latest value its input flow delivered.
package unnamed

import android.graphics.Typeface

class gj0(@JvmField val a: Delegate) {
    @JvmField
    var b: Any? = null

    /** The text delegate: b = font size in sp, g = density, h = typeface (the style, density and font resolver). */
    class Delegate(@JvmField val b: Float, @JvmField val g: Float, @JvmField val h: Typeface?)
}
