// Stand-in for Compose's IME options type (library piece ScanCoroutine calls); ScanCoroutine only hands it on.
package unnamed

interface ImeOptions
