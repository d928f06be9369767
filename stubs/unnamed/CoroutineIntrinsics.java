// Stand-in for Kotlin's CoroutineSingletons (library piece the decompiled code calls); the marker bodies return is the real COROUTINE_SUSPENDED.
package unnamed;

public enum CoroutineIntrinsics {
    COROUTINE_SUSPENDED
}
