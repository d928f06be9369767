// Stand-in for Compose's offset mapping type of a text field (library piece ScanCoroutine calls); ScanCoroutine only hands it on.
package unnamed

interface fa0
