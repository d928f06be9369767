// Stand-in for kotlinx.coroutines' internal NULL symbol (library piece ScanCoroutine calls): stands for null in a state cell.
package unnamed

object NullSymbol 
