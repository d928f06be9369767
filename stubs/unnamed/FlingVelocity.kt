// Stand-in for Compose's Velocity (library piece the decompiled code calls).
package unnamed

/** A velocity in pixels per second: x in the high 32 bits and y in the low 32 bits, each as raw float bits. */
@JvmInline
value class FlingVelocity(val packedValue: Long)
