// Stand-in for Compose's Offset (library piece the decompiled code calls).
package unnamed

/** An offset: x in the high 32 bits and y in the low 32 bits, each as raw float bits. */
@JvmInline
value class ElapsedTime(val packedValue: Long)
