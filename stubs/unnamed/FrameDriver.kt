// Stand-in for the per-frame callback of a Compose frame loop (library piece the decompiled code calls).
package unnamed

interface FrameDriver {
    /** Called once per frame with the frame time and the motion-duration scale of the loop's scope. */
    fun onFrame(frameTimeNanos: Long, scale: Float)
}
