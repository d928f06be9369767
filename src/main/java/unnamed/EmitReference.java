/*
 * Wraps FlowCollector.emit as a three-argument function taking the collector, the value and a
 * continuation. The shared emitFunction instance records arity 3, the owner class, the name and
 * the JVM signature.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitReference extends FunctionRef implements Function3 {
    public static final EmitReference emitFunction = new EmitReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        // Arguments are cast unchecked, so a wrong argument type fails with ClassCastException.
        // The call returns whatever emit returns.
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
