// Stand-in for Kotlin's ClassBasedDeclarationContainer (library piece the decompiled code calls): something backed by a Java class.
package unnamed

interface ClassHandle {
    fun jClass(): Any
}
