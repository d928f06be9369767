// Stand-in for kotlin.KotlinNothingValueException, which the stdlib keeps internal (library piece ScanCoroutine calls): thrown when a call typed Nothing returns.
package unnamed

class KotlinNothingValueException : RuntimeException()
