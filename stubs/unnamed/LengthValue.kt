// Stand-in for Compose's Dp (library piece the decompiled code calls).
package unnamed

/** A length in dp. */
@JvmInline
value class LengthValue(val value: Float)
