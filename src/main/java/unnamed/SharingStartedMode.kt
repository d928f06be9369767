/*
 * The class holds an integer mode whose toString maps a few codes to fixed labels, and its
 * companion builds slot keys and holders and packs or unpacks four 15-bit fields in a Long. The
 * main work is collectEvidence: it verifies the candidates taken from a snapshot, and when
 * multiRound is set it repeatedly scans for popups, merges per-key counts into a copied snapshot,
 * and verifies only candidates not seen before. Rounds stop on a 100-second budget, after six
 * rounds, or after two empty rounds in a row, which marks the result stable.
 */
package unnamed

import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sayisal koduna gore adlandirilan mod nesnesi ve yardimci fonksiyonlar.
 */
open class SharingStartedMode(@JvmField val mode: Int) {
    companion object {
        @JvmField
        public var sharedInstance: SharingStartedMode? = null

        @JvmStatic
        fun newSlotKey(holderId: Int, typeName: String): SlotKey {
            // Kayit sinifina erismek onun baslatilmasini saglar.
            SlotRegistry.weakMap
            return SlotKey(holderId, typeName)
        }

        /** Paketlenmis degerden [shift]. sıradaki 15 bitlik alani okur. */
        @JvmStatic
        fun extractField(shift: Int, value: Long): Int {
            BitLayout.flag
            // The 0x7fff mask keeps exactly one field, so the sign bit set by packFields never
            // leaks into shifts 0 to 3; for example, extractField(1, packFields(3, 7, 0, 0))
            // returns 7.
            return ((value shr (shift * 15)) and 0x7fffL).toInt()
        }

        @JvmStatic
        fun newSlotHolder(size: Int, version: String): SlotHolder {
            SlotRegistry.weakMap
            return SlotHolder(SlotBounds(0, 0, 0, 0), version)
        }

        /** Dort adet 15 bitlik alani tek bir Long icinde paketler; en ust bit her zaman set edilir. */
        @JvmStatic
        fun packFields(subscriptionCount: Int, stopTimeoutMillis: Int, replayExpirationMillis: Int, resumeRepeatCount: Int): Long = (subscriptionCount and 0x7fff).toLong() or
            ((stopTimeoutMillis and 0x7fff).toLong() shl 15) or
            ((replayExpirationMillis and 0x7fff).toLong() shl 30) or
            ((resumeRepeatCount and 0x7fff).toLong() shl 45) or
            /**
             * Bit 63 is always set, so a packed value is negative and never zero, even when all
             * four fields are 0; inputs above 0x7fff are truncated, so 40000 is stored as 7232.
             */
            Long.MIN_VALUE
    }

    /**
     * The base class rejects every id.
     */
    open fun accepts(slotTypeId: CharSequence): Boolean = false

    /**
     * Anlik goruntuden adaylari cikarip dogrular; [multiRound] aciksa en fazla 6 tur boyunca
     * yeni acilir pencere sayimlarini toplayarak islemi tekrarlar.
     */
    open suspend fun collectEvidence(
        multiRound: Boolean,
        snapshot: PopupEvidenceSnapshot,
        scanPopups: suspend (Int, suspend (Int, Int) -> Unit) -> Map<String, Int>,
        extractCandidates: suspend (PopupEvidenceSnapshot) -> List<String>,
        verifyCandidate: suspend (String) -> Boolean,
        onProgress: suspend (Int, Int, Int) -> Unit,
        clock: () -> Long
    ): EvidenceCollectionResult {
        // Counts add up across rounds, seen prevents re-verifying a candidate, and accepted keeps
        // verification order.
        val counts = LinkedHashMap<String, Int>()
        val seen = LinkedHashSet<String>()
        val accepted = ArrayList<String>()
        // The 100-second budget starts before the initial verification, so that time counts
        // against it.
        val startedAt = clock()
        for (candidate in extractCandidates(snapshot)) {
            seen.add(candidate)
            // A verifier that throws counts as a rejection and does not stop collection; a
            // cancellation does.
            val verified = try {
                verifyCandidate(candidate)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (verified) {
                accepted.add(candidate)
            }
        }
        if (!multiRound) {
            // A single-round call returns the snapshot unchanged, with zero rounds and stable
            // false.
            return EvidenceCollectionResult(snapshot, 0, accepted, false)
        }
        var emptyStreak = 0
        var roundsUsed = 0
        var stable = false
        for (round in 1..6) {
            // Toplam sure siniri asildiysa yeni tur baslatilmaz.
            if (clock() - startedAt >= 100 * 1000L) {
                break
            }
            // If the budget ends the loop, this keeps the last round actually run.
            roundsUsed = round
            // The first scan gets a limit of 15 and each later scan a limit of 8.
            val limit = if (round == 1) 15 else 8
            val found: Map<String, Int> = try {
                scanPopups(limit) { done, total -> onProgress(round, done, total) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyMap()
            }
            for ((key, value) in found) {
                // A key reported 2 times in one round and 3 in the next ends at 5.
                counts[key] = (counts[key] ?: 0) + value
            }
            val merged = SnapshotUtils.withCounts(snapshot, SnapshotUtils.copyCounts(counts))
            val fresh = extractCandidates(merged).filter { !seen.contains(it) }
            // A failed scan yields an empty map, so two failed scans with no fresh candidates
            // still end the loop as stable.
            emptyStreak = if (fresh.isEmpty() && found.isEmpty()) emptyStreak + 1 else 0
            for (candidate in fresh) {
                seen.add(candidate)
                val verified = try {
                    verifyCandidate(candidate)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    false
                }
                if (verified) {
                    accepted.add(candidate)
                }
            }
            // Art arda iki tur hicbir yeni sey bulunmazsa sonuc kararli sayilir.
            if (emptyStreak >= 2) {
                stable = true
                break
            }
        }
        // If the budget ends the loop before any round, counts are empty and roundsUsed stays 0.
        val result = SnapshotUtils.withCounts(snapshot, SnapshotUtils.copyCounts(counts))
        return EvidenceCollectionResult(result, roundsUsed, accepted, stable)
    }

    override fun toString(): String = when (mode) {
        5 -> "SharingStarted.Eagerly"
        6 -> "SharingStarted.Lazily"
        9 -> "ReusedSlotId"
        else -> super.toString()
    }
}
