// Stand-in for Compose's IntSize (library piece the decompiled code calls).
package unnamed

/** An integer size: width in the high 32 bits and height in the low 32 bits. */
@JvmInline
value class PackedIntSize(val packedValue: Long)
