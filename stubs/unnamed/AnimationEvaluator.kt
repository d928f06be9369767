// Stand-in for Compose's VectorizedAnimationSpec (library piece the decompiled code calls).
package unnamed

interface AnimationEvaluator {
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    /**
     * Abstract in this stub, unlike Compose, where getEndVelocity by default gives the velocity at
     * the end of getDurationNanos.
     */
    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}
