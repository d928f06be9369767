// Stand-in for Kotlin's ClassReference factory (library piece the decompiled code calls): the real KClass of a Java class.
package unnamed

object ClassMappings {
    @JvmStatic
    fun create(c: Class<*>): MappedClass = c.kotlin
}
