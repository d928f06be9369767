// Stand-in for Compose's Animations (per-dimension spec lookup of a vectorized float spec; library piece the decompiled code calls).
package unnamed

/** [mode] is the variant the decompiled code selected; the one variant used here gives the same spec for every dimension. */
class AnimsProvider(@JvmField val mode: Int, private val spec: FloatAnimSpec) {
    fun get(index: Int): FloatAnimSpec = spec
}
