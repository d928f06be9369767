// Stand-in for a Compose collector lambda (library piece ScanCoroutine calls): each value is transformed and handed with the target to the block.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class kk1(
    private val scope: sq,
    private val block: n50,
    private val transform: k50,
    private val target: i11,
    @Suppress("UNUSED_PARAMETER") completion: hp?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        block.invoke(target, transform.invoke(value))
    }
}
