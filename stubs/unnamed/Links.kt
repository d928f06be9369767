// Stand-in for the persistent ordered set's Links (library piece ScanCoroutine calls): the previous and the next element.
package unnamed

class Links(@JvmField val previous: Any?, @JvmField val next: Any?)
