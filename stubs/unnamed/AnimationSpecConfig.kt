// Stand-in for Compose's AnimationSpec<Float> (library piece the decompiled code passes to animateTo; the stand-in Animatable reads nothing from it).
package unnamed

class AnimationSpecConfig
