// Stand-in for Compose's DeleteSurroundingTextCommand (library piece the decompiled code calls).
package unnamed

/** Deletes [lengthBeforeCursor] chars before the cursor and [lengthAfterCursor] chars after it. */
data class EditDelta(val lengthBeforeCursor: Int, val lengthAfterCursor: Int)
