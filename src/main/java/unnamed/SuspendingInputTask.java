/*
 * Continuation that TextInputRunner.run receives, carrying fields and a label for that call.
 */
package unnamed;

public final class SuspendingInputTask extends ContinuationImpl {
    public InputOwner owner;
    public StateHolder stateHolder;
    public UnaryFunction request;
    public FocusStatus focusStatus;
    public Object result;
    public int labelBits;

    public SuspendingInputTask(TaskContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of labelBits before calling run again with
        // this task.
        this.labelBits |= Integer.MIN_VALUE;
        return TextInputRunner.run(null, null, 0L, null, this);
    }
}
