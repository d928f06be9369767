// Stand-in for kotlinx.coroutines' Job under a renamed name (library piece ScanCoroutine calls).
package unnamed

import kotlinx.coroutines.Job

typealias fe0 = Job
