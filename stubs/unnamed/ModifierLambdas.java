// Stand-in for Compose foundation's composed-modifier bodies (library piece the decompiled code calls).
package unnamed;

/**
 * Factory bodies for ModifierFactories.withFactory; mode 4 applies an indication that is not a
 * NodeIndication. The host's Android views draw their own pressed state, so it adds no element.
 */
public final class ModifierLambdas extends LambdaBase implements Fn {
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
