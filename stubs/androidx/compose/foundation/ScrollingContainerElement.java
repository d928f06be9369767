// Stand-in for Compose foundation's ScrollingContainerElement (library piece the decompiled code calls).
package androidx.compose.foundation;

import unnamed.FlingConfig;
import unnamed.FlowFunction;
import unnamed.LayoutOrientation;
import unnamed.OverscrollSpec;
import unnamed.ScrollPosition;
import unnamed.UiModifier;

/** Modifier element that scrolls the content along the orientation, keeping the position in the state. */
public final class ScrollingContainerElement implements UiModifier {
    public final OverscrollSpec overscroll;
    public final FlingConfig flingConfig;
    public final FlowFunction interactionSource;
    public final LayoutOrientation orientation;
    public final ScrollPosition state;
    public final boolean enabled;
    public final boolean reverseDirection;

    public ScrollingContainerElement(OverscrollSpec overscroll, FlingConfig flingConfig, FlowFunction interactionSource, LayoutOrientation orientation, ScrollPosition state, boolean enabled, boolean reverseDirection) {
        this.overscroll = overscroll;
        this.flingConfig = flingConfig;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
    }
}
