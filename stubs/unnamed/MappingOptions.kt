// Stand-in for the options Kotlin's ReflectionFactory passes along (library piece the decompiled code calls); none are read.
package unnamed

interface MappingOptions
