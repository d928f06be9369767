// Stand-in for the modifier-node argument of a Compose no-op callback (library piece the decompiled code only casts to).
package unnamed

interface ModifierBridge
