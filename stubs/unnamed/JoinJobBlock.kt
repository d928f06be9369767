// Stand-in for a Compose node's suspend lambda (library piece ScanCoroutine calls); variant 1 waits for the node's job to end.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JoinJobBlock(
    private val node: GestureNode,
    private val job: Job,
    private val scope: CoroutineScope,
    private val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        job.join()
    }
}
