// Stand-in for Compose's wrapper of a platform text-input request (library piece ScanCoroutine calls).
package unnamed

class PlatformTextInputRequest(@JvmField val request: PlatformTextInputMethodRequest)
