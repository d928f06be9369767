// Stand-in for Compose foundation's composed-modifier bodies (library piece the decompiled code calls).
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Factory bodies for ModifierFactories.withFactory; mode 4 applies an indication that is not a
 * NodeIndication. The host's Android views draw their own pressed state, so it adds no element.
 */
public final class ModifierLambdas extends LambdaBase implements Function3 {
    public final PressIndication indication;
    public final int mode;
    public final FlowFunction interactionSource;

    public ModifierLambdas(PressIndication indication, int mode, FlowFunction interactionSource) {
        super(3);
        this.indication = indication;
        this.mode = mode;
        this.interactionSource = interactionSource;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return modifier;
    }
}
