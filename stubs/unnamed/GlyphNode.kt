// Stand-in for emoji2's MetadataRepo.Node (a trie of code points; library piece the decompiled code calls).
package unnamed

class GlyphNode(capacity: Int = 1) {
    private val children = HashMap<Int, GlyphNode>(capacity)

    /** The emoji whose sequence ends at this node, if any. */
    var entry: GlyphEntry? = null

    /** Adds the code points [start]..[end] (inclusive) of [entry] below this node. */
    fun add(entry: GlyphEntry, start: Int, end: Int) {
        val node = children.getOrPut(entry.codepointAt(start)) { GlyphNode() }
        if (end > start) {
            node.add(entry, start + 1, end)
        } else {
            node.entry = entry
        }
    }
}
