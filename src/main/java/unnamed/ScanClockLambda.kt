package unnamed

/**
 * A no-argument lambda chosen by variant; variant 11 is the scan rounds' clock, the wall time in
 * milliseconds.
 */
class ScanClockLambda(private val variant: Int) : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
