// Stand-in for the Compose object that owns an Animatable<Float> (library piece the decompiled code calls).
package unnamed

class AnimationHolder(@JvmField val animatable: AnimatableValue)
