// Stand-in for Compose's PlatformTextInputMethodRequest (library piece ScanCoroutine calls); ScanCoroutine only hands it on.
package unnamed

interface PlatformTextInputMethodRequest
