// Stand-in for Kotlin's Function2 under its renamed name: a suspend lambda's invoke(receiver, continuation) (library piece the decompiled code calls).
package unnamed

typealias m50 = Function2<Any?, Any?, Any?>
