// Stand-in for the persistent ordered set's Links (library piece ScanCoroutine calls): a = previous element, b = next element.
package unnamed

class lk0(@JvmField val a: Any?, @JvmField val b: Any?)
