/*
 * A two-argument suspend lambda body that holds an owner, an input and a kind (1 or 2). `create`
 * copies those three fields into a new instance bound to the given continuation. `invoke` builds
 * that copy and runs its body at once, passing Unit as the first resume value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One of the two child coroutines a kind 0 PackageUninstallJob launches; kind is 1 or 2. */
public final class ChildTask extends SuspendLambda implements Function2 {
    public final TaskOwner owner;
    public final TaskInput input;
    public final int kind;

    public ChildTask(TaskOwner owner, TaskInput input, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.input = input;
        this.kind = kind;
    }

    /**
     * The scope argument is not kept; only the continuation changes between copies.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ChildTask(this.owner, this.input, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChildTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("PackageUninstallJob kind 0 is started by nothing in the app");
    }
}
