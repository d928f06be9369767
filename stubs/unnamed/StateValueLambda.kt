// Stand-in for a Compose runtime lambda class (library piece ScanCoroutine calls); variant 0 reads the state's value.
package unnamed

import androidx.compose.runtime.State

class StateValueLambda(private val variant: Int, private val source: State<*>) : () -> Any? {
    override fun invoke(): Any? = source.value
}
