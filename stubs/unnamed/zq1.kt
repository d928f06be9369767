// Stand-in for kotlin.Unit under its renamed name (library piece the decompiled code calls): a is the real Unit.
package unnamed

object zq1 {
    @JvmField
    val a: Unit = Unit
}
