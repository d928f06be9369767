// Stand-in for Kotlin's CoroutineSingletons (library piece the decompiled code calls); the marker bodies return is tq.COROUTINE_SUSPENDED, the real one.
package unnamed;

public enum CoroutineIntrinsics {
    COROUTINE_SUSPENDED
}
