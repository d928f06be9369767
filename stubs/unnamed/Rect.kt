// Stand-in for Compose's Rect (library piece ScanCoroutine calls).
package unnamed

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
