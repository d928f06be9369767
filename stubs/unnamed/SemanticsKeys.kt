// Stand-in for Compose's SemanticsProperties and SemanticsPropertyKey (library piece the decompiled code calls).
package unnamed

object SemanticsKeys {
    /** A semantics property key; setting it stores the value on the receiver. */
    class Key<T>(val name: String) {
        fun setValue(receiver: SemanticsReceiver, value: T) {
            receiver.put(this, value)
        }
    }

    /** Marks a container whose children form one group of selectable items. */
    @JvmField
    val unitFlag: Key<Unit> = Key("SelectableGroup")

    /** Marks a node whose children are traversed together by accessibility services. */
    @JvmField
    val booleanFlag: Key<Boolean> = Key("IsTraversalGroup")
}
