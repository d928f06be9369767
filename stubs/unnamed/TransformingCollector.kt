// Stand-in for a Compose collector lambda (library piece ScanCoroutine calls): each value is transformed and handed with the target to the block.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(
    private val scope: CoroutineScope,
    private val block: (Any?, Any?) -> Any?,
    private val transform: (Any?) -> Any?,
    private val target: CollectorTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        block.invoke(target, transform.invoke(value))
    }
}
