// Stand-in for a mode-selected Compose callback object that keeps its owner (library piece the decompiled code creates; nothing here calls it).
package unnamed

class Handler(@JvmField val mode: Int, @JvmField val owner: Any?)
