// Stand-in for Compose's nested-scroll modifier node (library piece the decompiled code calls).
package unnamed

open class ScrollNode {
    /** Whether the node is part of a live node chain. */
    @JvmField
    var isAttached: Boolean = false

    /** The enclosing nested-scroll node, or null. */
    @JvmField
    var parent: ScrollNode? = null

    /** The part of [available] this node takes before a fling; none by default. */
    open suspend fun onPreFling(available: FlingVelocity): FlingVelocity = FlingVelocity(0L)

    /** The part of [available] this node takes after a fling; none by default. */
    open suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity = FlingVelocity(0L)
}
