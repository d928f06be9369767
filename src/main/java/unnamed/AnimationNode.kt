/*
 * Holds four untyped slots whose meaning depends on the constructor that built the node. As an
 * animation evaluator, root supplies one animation per dimension, and each query runs every
 * dimension separately and writes the answers into a result vector that is created once and then
 * reused. Fling dispatch treats root as a scroll node and forwards velocities to its attached
 * ancestor. The mode constructor prepares either a handler, a keyed entry cache for entryFor, or
 * the call deques used by finished(). The Typeface constructor reads a binary metadata table,
 * stores one code point per entry in a char array and adds each entry to a GlyphNode.
 */
package unnamed

import android.graphics.Typeface
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holder whose four slots serve several roles: per-dimension animation vectors,
 * nested fling dispatch, call queues, a keyed entry cache and emoji metadata.
 */
class AnimationNode : AnimationEvaluator {

    /**
     * In the animation role, valueVector, velocityVector and endVelocity are output vectors made
     * on first use and returned by every later call. A caller that keeps a result must copy it,
     * because the next call to the same method overwrites it in place.
     */
    var valueVector: Any? = null
    var velocityVector: Any? = null
    var endVelocity: Any? = null
    /**
     * Depending on the constructor, root holds the per-dimension AnimsProvider, the scroll node
     * for fling dispatch, the default CacheEntry for entryFor, or the ByteReader for metadata.
     */
    var root: Any? = null

    constructor(root: Any?) {
        this.root = root
    }

    /**
     * Dimensions run side by side, so the total is the longest single duration. For example,
     * dimensions lasting 300 ms and 500 ms give the 500 ms value in nanoseconds, and an empty
     * vector gives 0.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(duration, (root as AnimsProvider).get(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return duration
    }

    /** Hands the remaining fling to the attached ancestor, or to the fallback node when there is none. */
    suspend fun dispatchPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        val node = root as ScrollNode?
        val parent = if (node != null && node.isAttached) NodeTree.findAncestor(node) as ScrollNode? else null
        val result: Long
        // With no attached ancestor, the fling goes to the fallback node kept in valueVector. If
        // that is null as well, a packed value of 0 is returned.
        if (parent == null) {
            val fallback = valueVector as ScrollNode?
            result = if (fallback != null) fallback.onPostFling(consumed, available).packedValue else 0L
        } else {
            val current = root as ScrollNode?
            val ancestor = if (current != null && current.isAttached) NodeTree.findAncestor(current) as ScrollNode? else null
            result = if (ancestor == null) 0L else ancestor.onPostFling(consumed, available).packedValue
        }
        return FlingVelocity(result)
    }

    /**
     * Only an attached root with a ScrollNode ancestor is asked. Otherwise the result wraps a
     * packed value of 0, and unlike dispatchPostFling, nothing is sent to a fallback node.
     */
    suspend fun dispatchPreFling(available: FlingVelocity): FlingVelocity {
        val node = root as ScrollNode?
        val parent = if (node != null && node.isAttached) NodeTree.findAncestor(node) as ScrollNode? else null
        val result = if (parent == null) 0L else parent.onPreFling(available).packedValue
        return FlingVelocity(result)
    }

    fun finished(call: HttpCall) {
        val runningSyncCalls = endVelocity as ArrayDeque<Any?>
        synchronized(this) {
            // The call is removed from the deque in endVelocity under the instance lock, so each
            // call can be finished only once. A second finish, or a call that was never added,
            // raises AssertionError.
            if (!runningSyncCalls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        val executableCalls = ArrayList<Any?>()
        synchronized(this) {
            val iterator = (valueVector as ArrayDeque<Any?>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                if ((velocityVector as ArrayDeque<Any?>).size < 64) {
                    throw NullPointerException()
                }
            }
        }
        if (executableCalls.size > 0) {
            if (executableCalls[0] != null) {
                throw ClassCastException()
            }
            synchronized(this) {
                // The executor is built lazily under the lock. With zero core threads, no upper
                // bound, a SynchronousQueue and a 60 second keep-alive, each task is handed
                // straight to a thread, and idle threads exit after a minute.
                if (root as ThreadPoolExecutor? == null) {
                    val name = HttpUtil.clientName + " Dispatcher"
                    root = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), NamedThreadFactory(name, false))
                }
            }
            throw NullPointerException()
        }
    }

    /** Returns the entry for the key, creating it from the defaults on first use and remembering the last lookup. */
    fun entryFor(key: Any?): CacheEntry {
        val cached = endVelocity as CacheEntry?
        if (velocityVector === key && cached != null) {
            return cached
        }
        val entries = valueVector as HashMap<Any?, Any?>
        var entry = entries.get(key)
        if (entry == null) {
            // A new entry copies primary and secondary from the defaults in root at creation time.
            // Reassigning those fields on the defaults later does not change entries that already
            // exist.
            val defaults = root as CacheEntry
            val created = CacheEntry()
            created.primary = defaults.primary
            created.secondary = defaults.secondary
            entries.set(key, created)
            entry = created
        }
        val result = entry as CacheEntry
        // This remembers the key and entry pair so that an immediate repeat lookup returns without
        // hashing.
        velocityVector = key
        endVelocity = result
        return result
    }

    /**
     * Each dimension's velocity is derived only from a fling estimate of its own initial velocity.
     * initialValue serves only as the template for the output vector.
     */
    fun decayVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (velocityVector as AnimVector? == null) {
            velocityVector = initialValue.newVector()
        }
        val vector = velocityVector as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = vector.size()
        for (i in 0 until size) {
            val target = velocityVector as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val holder = root as DecaySpecHolder
            val velocity = initialVelocity.get(i)
            // Play time is truncated to whole milliseconds, so 250,500,000 ns becomes 250 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val estimate = (holder.calculator as FlingEstimator).flingInfo(velocity)
            val duration = estimate.duration
            // The spline is sampled at play time divided by fling duration, so 250 ms into a 1000
            // ms fling samples 0.25. A duration of zero or less samples 1.0.
            val coefficient = SplineCurve.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
            // Scaling the coefficient by distance over duration gives units per millisecond.
            // Multiplying by 1000 converts this to units per second, and the sign follows the
            // estimate's initial velocity.
            target.set(Math.signum(estimate.initialVelocity) * coefficient * estimate.distance / duration * 1000.0f, i)
        }
        return velocityVector as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (velocityVector as AnimVector? == null) {
            velocityVector = initialVelocity.newVector()
        }
        val vector = velocityVector as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = vector.size()
        for (i in 0 until size) {
            val target = velocityVector as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            // Each dimension's velocity is delegated to the animation at the same index in root.
            // The output vector is created from initialVelocity on first use.
            target.set((root as AnimsProvider).get(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i)
        }
        return velocityVector as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (valueVector as AnimVector? == null) {
            valueVector = initialValue.newVector()
        }
        val vector = valueVector as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        val size = vector.size()
        for (i in 0 until size) {
            val target = valueVector as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            // The output vector is created from initialValue on first use, and each dimension's
            // value comes from the animation at its index.
            target.set((root as AnimsProvider).get(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i)
        }
        return valueVector as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (endVelocity as AnimVector? == null) {
            endVelocity = initialVelocity.newVector()
        }
        val vector = endVelocity as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        val size = vector.size()
        for (i in 0 until size) {
            val target = endVelocity as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
            // Each dimension's final velocity is delegated in the same way, filling the vector
            // held in endVelocity.
            target.set((root as AnimsProvider).get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i)
        }
        return endVelocity as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
    }

    constructor(mode: Int) {
        // Mode 3 prepares entryFor with a default CacheEntry and an empty map. Any mode other than
        // 2 or 3 creates three empty deques, and finished() treats the third as the set of
        // in-flight calls.
        when (mode) {
            2 -> {
                this.velocityVector = Handler(21, this)
            }
            3 -> {
                this.root = CacheEntry()
                this.valueVector = HashMap<Any?, Any?>()
            }
            else -> {
                this.valueVector = ArrayDeque<Any?>()
                this.velocityVector = ArrayDeque<Any?>()
                this.endVelocity = ArrayDeque<Any?>()
            }
        }
    }

    constructor(typeface: Typeface, reader: ByteReader) {
        this.endVelocity = typeface
        this.root = reader
        this.velocityVector = GlyphNode(1024)
        // The code follows the relative offset stored at this field to a vector whose first int is
        // its element count. An absent field, signalled by offset 0, means zero entries.
        val listOffset = reader.fieldOffset(6)
        val capacity = if (listOffset != 0) {
            val start = listOffset + reader.position
            val vectorStart = start + (reader.buffer as ByteBuffer).getInt(start)
            (reader.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // Each entry gets two chars, which leaves room for a supplementary code point that
        // Character.toChars writes as a surrogate pair starting at index i*2.
        this.valueVector = CharArray(capacity * 2)
        val countOffset = reader.fieldOffset(6)
        val count = if (countOffset != 0) {
            val start = countOffset + reader.position
            val vectorStart = start + (reader.buffer as ByteBuffer).getInt(start)
            (reader.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        var i = 0
        while (i < count) {
            val entry = GlyphEntry(this, i)
            val table: GlyphTable = entry.getTable()
            val idOffset = table.fieldOffset(4)
            // An entry without an id field writes code point 0.
            Character.toChars(if (idOffset != 0) (table.buffer as ByteBuffer).getInt(idOffset + table.position) else 0, this.valueVector as CharArray, i * 2)
            val lengthTable: GlyphTable = entry.getTable()
            val lengthOffset = lengthTable.fieldOffset(16)
            val length = if (lengthOffset != 0) {
                val start = lengthOffset + lengthTable.position
                val vectorStart = start + (lengthTable.buffer as ByteBuffer).getInt(start)
                (lengthTable.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            // An entry whose code point vector is missing or empty is rejected before anything is
            // added to the node for it.
            if (length <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            val node = this.velocityVector as GlyphNode
            val endTable: GlyphTable = entry.getTable()
            val endOffset = endTable.fieldOffset(16)
            val endLength = if (endOffset != 0) {
                val start = endOffset + endTable.position
                val vectorStart = start + (endTable.buffer as ByteBuffer).getInt(start)
                (endTable.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            // The entry is added covering positions 0 through length minus 1, using the same field
            // read again just above.
            node.add(entry, 0, endLength - 1)
            ++i
        }
    }

    /**
     * Wraps a single float spec in an AnimsProvider and delegates to the constructor that takes
     * root.
     */
    constructor(spec: FloatAnimSpec) : this(AnimsProvider(5, spec))

}
