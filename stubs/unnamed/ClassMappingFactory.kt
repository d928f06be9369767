// Stand-in for Kotlin's ReflectionFactory (library piece the decompiled code calls): maps Java classes to Kotlin classes.
package unnamed

interface ClassMappingFactory {
    fun mapClass(c: Class<*>): MappedClass

    fun mapClassWith(c: Class<*>, up: MappingOptions): MappedClass

    fun mapHandle(cc: ClassHandle, up: MappingOptions): MappedClass
}
