/*
 * Holds the default indication local and turns a source plus an indication into a modifier. Null
 * gives the empty modifier, a node indication gives an IndicationModifierElement, and any other
 * indication gives a factory-created modifier that wraps it with the source.
 */
package androidx.compose.foundation;

import unnamed.IndicationFactory;
import unnamed.ModifierLambdas;
import unnamed.PressIndication;
import unnamed.LocalValue;
import unnamed.NodeIndication;
import unnamed.ModifierFactories;
import unnamed.EmptyModifier;
import unnamed.UiModifier;
import unnamed.FlowFunction;

public abstract class IndicationHelper {
    public static final LocalValue DefaultIndication;

    static {
        DefaultIndication = new LocalValue(IndicationFactory.DEFAULT);
    }

    public static final UiModifier indicationModifier(FlowFunction flowFunction, PressIndication indication) {
        EmptyModifier empty = EmptyModifier.INSTANCE;
        if (indication == null) {
            return empty;
        }
        if (indication instanceof NodeIndication) {
            return new IndicationModifierElement(flowFunction, (NodeIndication) indication);
        }
        return ModifierFactories.withFactory(empty, new ModifierLambdas(indication, 4, flowFunction));
    }
}
