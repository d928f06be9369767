// Stand-in for Compose's wrapper of a platform text-input request (library piece ScanCoroutine calls).
package unnamed

class y7(@JvmField val request: bj0)
