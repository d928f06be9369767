// Stand-in for the collector of a Compose text field's input flow (library piece ScanCoroutine calls): each value is kept in the state's b.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class xh(
    private val owner: gj0,
    private val service: wm1,
    private val options: jm1,
    private val mapping: fa0,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.b = value
    }
}
