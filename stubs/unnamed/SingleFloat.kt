// Stand-in for Compose's AnimationVector1D (library piece the decompiled code calls).
package unnamed

class SingleFloat(var value: Float) : AnimVector() {
    override fun size(): Int = 1

    override fun get(index: Int): Float = if (index == 0) value else 0f

    override fun set(value: Float, index: Int) {
        if (index == 0) this.value = value
    }

    override fun newVector(): AnimVector = SingleFloat(0f)
}
