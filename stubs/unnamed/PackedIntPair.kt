// Stand-in for Compose's IntOffset (library piece the decompiled code calls).
package unnamed

/** An integer offset: x in the high 32 bits and y in the low 32 bits. */
@JvmInline
value class PackedIntPair(val packedValue: Long)
