/*
 * Builds a composed modifier that joins a press indication with click handling when no interaction
 * source was given. Invoke remembers one FlowFunction in the composer's current slot and gives
 * that same source to both the indication modifier and the ClickableElement.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function3;
import unnamed.NoArgFunction;
import unnamed.PressIndication;
import unnamed.SlotMarkers;
import unnamed.Composer;
import unnamed.LambdaBase;
import unnamed.UiModifier;
import unnamed.FlowFunction;

public final class ClickableWithIndication extends LambdaBase implements Function3 {
    public final PressIndication indication;
    public final boolean enabled;
    public final String label;
    public final NoArgFunction onClick;

    public ClickableWithIndication(PressIndication indication, boolean enabled, String label, NoArgFunction onClick) {
        super(3);
        this.indication = indication;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        UiModifier modifier = (UiModifier) modifierArg;
        Composer composer = (Composer) composerArg;
        composer.startGroup(-1525724089);
        Object slot = composer.currentSlot();
        // On the first composition the slot holds the empty marker, so a new source is created and
        // stored. Later passes reuse the stored source.
        if (slot == SlotMarkers.EMPTY) {
            slot = new FlowFunction();
            composer.storeSlot(slot);
        }
        FlowFunction interactionSource = (FlowFunction) slot;
        UiModifier indicationModifier = IndicationHelper.indicationModifier(interactionSource, this.indication);

        // The ClickableElement gets null as its node indication because the indication comes from
        // the modifier it is chained onto.
        UiModifier result = indicationModifier.chain(new ClickableElement(interactionSource, null, this.enabled, this.label, this.onClick));

        composer.endGroup(false);
        return result;
    }
}
