// Stand-in for Compose's SplineBasedFloatDecayAnimationSpec (library piece the decompiled code calls).
package unnamed

class DecaySpecHolder(@JvmField val calculator: FlingEstimator)
