// Stand-in for the reset job a tap detector waits for (library piece the decompiled code calls): the real kotlinx Job.
package unnamed

typealias ValueStream = kotlinx.coroutines.Job
