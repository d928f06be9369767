// Stand-in for Compose's MutableState as the decompiled press handling names it; the real androidx.compose.runtime.MutableState does the work.
package unnamed

typealias MutableHolder<T> = androidx.compose.runtime.MutableState<T>
