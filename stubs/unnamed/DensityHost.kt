// Stand-in for Compose's suspending pointer-input modifier node (library piece the decompiled code calls).
package unnamed

import kotlinx.coroutines.CoroutineScope

open class DensityHost(
    private val density: Float,
    private val fontScale: Float,
    private val scope: CoroutineScope
) : PixelDensity {
    /** The node size in pixels: width in the high 32 bits and height in the low 32 bits, as ints. */
    @JvmField
    var size: Long = 0L

    /** Guards [pointerHandlers]. */
    @JvmField
    val handlerLock: Any = Any()

    /** The handlers waiting for pointer events. */
    @JvmField
    val pointerHandlers: MutableList<DensityScopeDelegate> = ArrayList()

    /** The owner the node is attached to; null while detached. */
    @JvmField
    var owner: OwnerLookup? = null

    /** The scope the node launches its coroutines in. */
    fun coroutineScope(): CoroutineScope = scope

    override fun getDensityValue(): Float = density

    override fun getFontScale(): Float = fontScale
}
