// Stand-in for the caller's continuation of Compose's text-input session function (library piece the decompiled code calls).
package unnamed;

public interface TaskContinuation extends Continuation {
}
