// Stand-in for kotlin.KotlinNothingValueException (library piece ScanCoroutine calls; the stdlib's class is internal): thrown when a call typed Nothing returns.
package unnamed

class cl : RuntimeException()
