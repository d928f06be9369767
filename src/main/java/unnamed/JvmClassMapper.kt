package unnamed

open class JvmClassMapper : ClassMappingFactory {

    /**
     * Maps the given class through [ClassMappings.create].
     *
     * @param c the class to map.
     * @return the mapped [MappedClass].
     */
    override fun mapClass(c: Class<*>): MappedClass {
        return ClassMappings.create(c)
    }

    /**
     * Same as [mapClass]; [up] is ignored.
     *
     * @param c the class to map.
     * @return the mapped [MappedClass].
     */
    override fun mapClassWith(c: Class<*>, up: MappingOptions): MappedClass {
        // mapHandle is final but routes through mapClassWith, so a subclass can change how handles
        // map by overriding that method.
        return mapClass(c)
    }

    /**
     * Maps the Java class behind [cc] through [mapClassWith].
     *
     * @param cc the handle whose class is mapped.
     * @param up the options passed on.
     * @return the mapped [MappedClass].
     */
    final override fun mapHandle(cc: ClassHandle, up: MappingOptions): MappedClass {
        // The cast throws if jClass() returns something other than a Class.
        val c = cc.jClass() as Class<*>
        return mapClassWith(c, up)
    }

    companion object {
        @JvmField
        var instance: JvmClassMapper? = null
    }
}
