/*
 * Static helpers that append foundation behaviours to a modifier chain: background, click
 * handling, focus, navigation-key checks and scroll containers. Each builder returns the given
 * modifier chained with a new element. Clickable chooses one of four ways to attach the
 * indication, based on the indication's type and whether an interaction source was passed.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import unnamed.LayoutOrientation;
import unnamed.KeyCode;
import unnamed.NoArgFunction;
import unnamed.KeyEvents;
import unnamed.PressIndication;
import unnamed.FlingConfig;
import unnamed.OverscrollSpec;
import unnamed.NodeIndication;
import unnamed.ModifierFactories;
import unnamed.ShapeSpec;
import unnamed.EmptyModifier;
import unnamed.VerticalScrollClip;
import unnamed.LayoutModifiers;
import unnamed.ScrollPosition;
import unnamed.UiModifier;
import unnamed.HorizontalScrollClip;
import unnamed.FlowFunction;

public abstract class FoundationModifiersKt {
    public static final UiModifier backgroundModifier(UiModifier modifier, long color, ShapeSpec shape) {
        return modifier.chain(new BackgroundElement(color, shape));
    }

    /**
     * There are four cases. A NodeIndication goes inside the ClickableElement itself, and null
     * means no indication. Any other indication with a known source gets an indication modifier
     * built for that source. With no source, a composed ClickableWithIndication creates and
     * remembers one, so the indication and the click share it.
     */
    public static final UiModifier clickable(UiModifier modifier, FlowFunction flowFunction, PressIndication indication, boolean enabled, String label, NoArgFunction onClick) {
        UiModifier clickableElement;
        if (indication instanceof NodeIndication) {
            clickableElement = new ClickableElement(flowFunction, (NodeIndication) indication, enabled, label, onClick);
        } else if (indication == null) {
            clickableElement = new ClickableElement(flowFunction, null, enabled, label, onClick);
        } else if (flowFunction != null) {
            clickableElement = IndicationHelper.indicationModifier(flowFunction, indication).chain(new ClickableElement(flowFunction, null, enabled, label, onClick));
        } else {
            clickableElement = ModifierFactories.withFactory(EmptyModifier.INSTANCE, new ClickableWithIndication(indication, enabled, label, onClick));
        }
        return modifier.chain(clickableElement);
    }

    public static final UiModifier focusable(UiModifier modifier, boolean enabled, FlowFunction flowFunction) {
        UiModifier focusModifier;
        if (enabled) {
            focusModifier = new FocusableElement(flowFunction);
        } else {
            // When disabled, the empty modifier is chained, so no focus element is added.
            focusModifier = EmptyModifier.INSTANCE;
        }
        return modifier.chain(focusModifier);
    }

    /**
     * Returns true for the select, confirm, alternate confirm and action key codes, and false for
     * every other key.
     */
    public static final boolean isNavigationKey(KeyEvent keyEvent) {
        long key = KeyEvents.keyOf(keyEvent);
        if (!(KeyCode.same(key, KeyCode.SELECT_KEY) || KeyCode.same(key, KeyCode.CONFIRM_KEY) || KeyCode.same(key, KeyCode.ALTERNATE_CONFIRM_KEY))) {
            return KeyCode.same(key, KeyCode.ACTION_KEY);
        }
        return true;
    }

    public static UiModifier scrollingContainer(UiModifier modifier, ScrollPosition position, LayoutOrientation orientation, boolean enabled, FlingConfig flingConfig, FlowFunction flowFunction, boolean reverseDirection, OverscrollSpec overscroll) {
        UiModifier clip;
        // Only Vertical gets the vertical clip policy; any other orientation gets the horizontal
        // one.
        if (orientation == LayoutOrientation.Vertical) {
            clip = LayoutModifiers.withLayout(EmptyModifier.INSTANCE, VerticalScrollClip.POLICY);
        } else {
            clip = LayoutModifiers.withLayout(EmptyModifier.INSTANCE, HorizontalScrollClip.POLICY);
        }
        // The clip layout is chained ahead of the scrolling element.
        return modifier.chain(clip).chain(new ScrollingContainerElement(overscroll, flingConfig, flowFunction, orientation, position, enabled, reverseDirection));
    }
}
