// Stand-in for Compose's TextFieldValue (library piece ScanCoroutine calls): b is the selection as a packed TextRange (start in the high 32 bits, end in the low).
package unnamed

class qm1(@JvmField val text: String, @JvmField val b: Long)
