// Stand-in for Compose's Size (library piece the decompiled code calls).
package unnamed

/** A size: width in the high 32 bits and height in the low 32 bits, each as raw float bits. */
@JvmInline
value class PackedDimensions(val packedValue: Long)
