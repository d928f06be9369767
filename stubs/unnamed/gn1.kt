// Stand-in for Compose's TextLayoutResultProxy (library piece ScanCoroutine calls): a is the layout result, whose a.a.I is the laid-out text and b() a character's bounding box.
package unnamed

class gn1(@JvmField val a: Layout) {
    /** The layout result: the input it was made from and one box per character. */
    class Layout(@JvmField val a: Input, private val boxes: List<w31>) {
        /** getBoundingBox */
        fun b(offset: Int): w31 = boxes[offset]
    }

    class Input(@JvmField val a: Text)

    class Text(@JvmField val I: String)
}
