// Stand-in for Compose's unspecified AnimationVector2D constant (library piece the decompiled code calls).
package unnamed

object VectorConstants {
    /** What an unspecified offset converts to: both dimensions NaN. */
    @JvmField
    val unspecifiedPair: FloatPair = FloatPair(Float.NaN, Float.NaN)
}
