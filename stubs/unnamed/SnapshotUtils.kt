// Stand-in for Compose helpers under one renamed name (updateChangedFlags, horizontalScroll) and the scan's count merge (library pieces the decompiled code calls).
package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

object SnapshotUtils {
    /**
     * The changed flags a restarted group passes on: for each parameter (3 bits from bit 1), "same"
     * and "different" both become "same", "static" stays, and bit 0 and the stable bits are kept.
     */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and (0x12492492 or 0x24924924).inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** horizontalScroll(state): the host does not scroll, so the modifier is returned as it is. */
    @JvmStatic
    fun scroll(modifier: UiModifier, state: Any?, reverseScrolling: Boolean): UiModifier = modifier

    /** A copy of the popup counts. */
    @JvmStatic
    fun copyCounts(counts: Map<String, Int>): Map<String, Int> = LinkedHashMap(counts)

    /** snapshot with its popup counts replaced by counts. */
    @JvmStatic
    fun withCounts(snapshot: PopupEvidenceSnapshot, counts: Map<String, Int>): PopupEvidenceSnapshot =
        snapshot.copy(popupCounts = counts)
}
