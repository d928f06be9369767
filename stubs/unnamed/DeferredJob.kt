// Stand-in for the job a launch returns (library piece the decompiled code calls): the real kotlinx Job.
package unnamed

typealias DeferredJob = kotlinx.coroutines.Job
