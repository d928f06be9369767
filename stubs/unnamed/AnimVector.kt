// Stand-in for Compose's AnimationVector (library piece the decompiled code calls).
package unnamed

/** A fixed number of float dimensions that an animation reads and writes one index at a time. */
abstract class AnimVector {
    abstract fun size(): Int

    abstract fun get(index: Int): Float

    abstract fun set(value: Float, index: Int)

    /** A new vector of the same size with every dimension 0. */
    abstract fun newVector(): AnimVector
}
