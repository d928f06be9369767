// Stand-in for a boxed int argument of a Compose callback (library piece the decompiled code calls).
package unnamed

class IntValue(@JvmField val value: Int)
