// Stand-in for Kotlin's KClass under a renamed name (library piece the decompiled code calls).
package unnamed

typealias MappedClass = kotlin.reflect.KClass<*>
