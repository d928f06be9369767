// Stand-in for the persistent collections' EndOfChain marker (library piece ScanCoroutine calls).
package unnamed

object EndOfChain 
