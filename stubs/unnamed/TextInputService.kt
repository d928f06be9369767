// Stand-in for Compose's text input service type (library piece ScanCoroutine calls); ScanCoroutine only hands it on.
package unnamed

interface TextInputService
