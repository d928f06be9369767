// Stand-in for the target a Compose collector block writes to (library piece ScanCoroutine calls); ScanCoroutine only hands it on.
package unnamed

interface CollectorTarget
