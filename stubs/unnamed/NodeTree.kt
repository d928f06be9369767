// Stand-in for Compose's node-tree traversal (findNearestAncestor; library piece the decompiled code calls).
package unnamed

object NodeTree {
    /** The nearest attached nested-scroll node above [node], or null. */
    @JvmStatic
    fun findAncestor(node: ScrollNode): ScrollNode? {
        var current = node.parent
        while (current != null && !current.isAttached) {
            current = current.parent
        }
        return current
    }
}
