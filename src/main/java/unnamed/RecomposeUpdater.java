/*
 * Captures every argument of one orbContainer call so that it can be replayed later with a
 * Composer. The lambda holds no state other than those captured values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater extends LambdaBase implements Function2 {
    public final ContentSlot content;
    public final boolean enabled;
    public final Shape shape;
    public final boolean animated;
    public final long containerColor;
    public final float weight;
    public final Modifier modifier;
    /**
     * The caller's change flags, captured at creation and used again on every replay.
     */
    public final int changed;

    public RecomposeUpdater(ContentSlot content, boolean enabled, Shape shape, boolean animated, long containerColor, float weight, Modifier modifier, int changed) {
        // Arity 2 matches the Function2 shape of composer plus one extra argument.
        super(2);
        this.content = content;
        this.enabled = enabled;
        this.shape = shape;
        this.animated = animated;
        this.containerColor = containerColor;
        this.weight = weight;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unused. Flags come from the captured value with its
        // lowest bit set before updating.
        int updatedFlags = SnapshotUtils.updateChangedFlags(this.changed | 1);
        Composables.orbContainer(this.content, this.enabled, this.shape, this.animated, this.containerColor, this.weight, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
