// Stand-in for Compose's Owner and requireOwner() (library piece the decompiled code calls).
package unnamed

/** The owner a node is attached to, with its [layoutConfig]. */
class OwnerLookup(@JvmField val layoutConfig: LayoutConfig) {
    companion object {
        @JvmStatic
        fun requireOwner(host: DensityHost): OwnerLookup =
            host.owner ?: throw IllegalStateException("This node does not have an owner.")
    }
}
