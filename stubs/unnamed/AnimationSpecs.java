// Stand-in for Compose's spring() (library piece the decompiled code calls).
package unnamed;

public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /** A spring with the default damping ratio (1) and stiffness (1500) (defaults mask 3), settling within visibilityThreshold. */
    public static AnimationSpec spring(int defaultsMask, Object visibilityThreshold) {
        return new Spring(1f, 1500f, visibilityThreshold);
    }

    public static final class Spring implements AnimationSpec {
        public final float dampingRatio;
        public final float stiffness;
        public final Object visibilityThreshold;

        public Spring(float dampingRatio, float stiffness, Object visibilityThreshold) {
            this.dampingRatio = dampingRatio;
            this.stiffness = stiffness;
            this.visibilityThreshold = visibilityThreshold;
        }
    }
}
