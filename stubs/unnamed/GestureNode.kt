// Stand-in for a Compose modifier node that runs gesture work (library piece ScanCoroutine calls).
package unnamed

class GestureNode {
    companion object {
        /** What the callbacks make of this node; the tracker keeps it while the node's blocks run. */
        @JvmStatic
        fun valueFor(node: GestureNode, callbacks: NodeCallbacks): Any? = callbacks.invoke(node)
    }
}
