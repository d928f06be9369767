// Stand-in for Compose's MutableScatterMap (library piece the decompiled code calls): the real java.util.HashMap.
package unnamed

typealias Map2<K, V> = HashMap<K, V>
