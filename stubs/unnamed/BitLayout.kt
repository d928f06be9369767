// Stand-in for the Compose runtime holder of the packed-field layout, initialised before a field is read (library piece the decompiled code calls).
package unnamed

object BitLayout {
    /** The top bit that packFields always sets. */
    val flag = Long.MIN_VALUE
}
