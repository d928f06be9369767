// Stand-in for Kotlin's Continuation under its renamed name (library piece the decompiled code calls).
package unnamed

typealias hp = kotlin.coroutines.Continuation<Any?>
