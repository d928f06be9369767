// Stand-in for a Compose modifier node that runs gesture work (library piece ScanCoroutine calls).
package unnamed

class lo {
    companion object {
        /** What the callbacks make of this node; the tracker keeps it while the node's blocks run. */
        @JvmStatic
        fun B0(node: lo, callbacks: kf): Any? = callbacks.invoke(node)
    }
}
