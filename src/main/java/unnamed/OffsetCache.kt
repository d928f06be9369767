/*
 * Holds one of two sources, chosen by the constructor. A TextLayoutHelper is used by
 * measureOffset, and a suspend delta function by accumulateAsync. Calling the method that does not
 * match the constructor fails its cast. measureOffset keeps a one-entry cache in cachedKey and
 * cachedOffset. accumulateAsync adds the consumed delta to that same cachedOffset field.
 */
package unnamed

class OffsetCache {
    @JvmField
    var cachedOffset: Float = 0f

    @JvmField
    var cachedKey: Int

    @JvmField
    val source: Any

    constructor(cachedKey: Int, onDelta: suspend (Float) -> Float) {
        this.cachedKey = cachedKey
        this.source = onDelta
    }

    constructor(source: TextLayoutHelper) {
        this.source = source
        // -1 matches no key built from a non-negative offset, so the first lookup always measures.
        this.cachedKey = -1
    }

    fun measureOffset(offset: Int, preferEnd: Boolean, updateOnly: Boolean, isEndSelector: Boolean): Float {
        val layoutHelper = source as TextLayoutHelper
        var lastSegmentIndex = 0
        // A line boundary is only checked when preferEnd is set.
        val isBoundary = if (preferEnd) {
            val targetLine = LayoutLines.lineForOffset(layoutHelper.layout, offset, preferEnd)
            val lineStart = layoutHelper.layout.getLineStart(targetLine)
            val lineEnd = layoutHelper.lineEnd(targetLine)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // The variants are: start selector on a boundary 2, start selector elsewhere 3, end
        // selector elsewhere 1, end selector on a boundary 0. For example, offset 5 for an end
        // selector elsewhere gives key 21.
        if (!isEndSelector) {
            lastSegmentIndex = if (isBoundary) 2 else 3
        } else if (!isBoundary) {
            lastSegmentIndex = 1
        }
        // The key packs the offset together with which of the four position variants was asked for.
        val cacheKey = (offset * 4) + lastSegmentIndex
        // A hit returns the stored value without touching the layout.
        if (cachedKey == cacheKey) return cachedOffset

        val offsetValue = if (isEndSelector) {
            layoutHelper.primaryHorizontal(offset, preferEnd)
        } else {
            layoutHelper.secondaryHorizontal(offset, preferEnd)
        }
        // Only calls with updateOnly set store their result; other calls measure but leave the
        // cache unchanged.
        if (updateOnly) {
            cachedKey = cacheKey
            cachedOffset = offsetValue
        }
        return offsetValue
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun accumulateAsync(deceleration: Float) {
        // The function's return value is taken as the amount consumed and added to the running
        // total.
        val consumed = (source as suspend (Float) -> Float)(deceleration)
        cachedOffset += consumed
    }
}
