// Stand-in for Compose's AnimationVector2D (library piece the decompiled code calls).
package unnamed

class FloatPair(var first: Float, var second: Float) : AnimVector() {
    override fun size(): Int = 2

    override fun get(index: Int): Float = when (index) {
        0 -> first
        1 -> second
        else -> 0f
    }

    override fun set(value: Float, index: Int) {
        when (index) {
            0 -> first = value
            1 -> second = value
        }
    }

    override fun newVector(): AnimVector = FloatPair(0f, 0f)
}
