// Stand-in for the withFrameNanos callback of a Compose frame loop (library piece the decompiled code calls).
package unnamed

/** Hands each frame time to [driver] together with [scale]. */
class FrameStep(private val driver: FrameDriver, private val scale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        driver.onFrame(frameTimeNanos, scale)
    }
}
