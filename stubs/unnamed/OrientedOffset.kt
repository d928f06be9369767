// Stand-in for Compose's TextFieldScrollerPosition (library piece the decompiled code calls).
package unnamed

/** The scroll position of a text field along [orientation]. */
class OrientedOffset(@JvmField val orientation: LayoutOrientation, @JvmField var offset: Float)
