// Stand-in for Compose's TextLayoutResultProxy (library piece ScanCoroutine calls): value is the layout result, with the laid-out text and a character's bounding box.
package unnamed

class TextLayoutResultProxy(@JvmField val value: TextLayoutResult) {
    /** The layout result: the input it was made from and one box per character. */
    class TextLayoutResult(@JvmField val layoutInput: TextLayoutInput, private val boxes: List<Rect>) {
        fun getBoundingBox(offset: Int): Rect = boxes[offset]
    }

    class TextLayoutInput(@JvmField val text: AnnotatedString)

    class AnnotatedString(@JvmField val text: String)
}
