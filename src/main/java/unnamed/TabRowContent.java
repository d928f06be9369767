/*
 * Two-mode lambda for a scrollable tab row. Built with the TabRowScope constructor (mode 1), it is
 * the composable body: it remembers a task scope and a TabScrollHandler, then builds or reuses a
 * mode 0 instance and passes it to subcomposeLayout as the measure policy. In mode 0 it measures
 * every tab to the tallest tab's height, adds padding on both sides and leaves placing to
 * TabRowLayout. The slot field holds the scroll handler in mode 0 and the scroll scope in mode 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TabRowContent extends LambdaBase implements BinaryFunction {
    /**
     * 0 selects the measuring branch and 1 the composable branch; each constructor fixes one of
     * them.
     */
    public final int mode;

    public final float paddingDp;

    public final ComposableContent tabs;

    public final BinaryFunction content;

    public final Object slot;

    public final int index;

    public final Function3 contentLambda;

    public TabRowContent(float paddingDp, ComposableContent composableContent, BinaryFunction binaryFunction, TabScrollHandler tabScrollHandler, int index, Function3 contentLambda) {
        super(2);
        this.mode = 0;
        this.paddingDp = paddingDp;
        this.tabs = composableContent;
        this.content = binaryFunction;
        this.slot = tabScrollHandler;
        this.index = index;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                MeasuringScope measureScope = (MeasuringScope) obj;
                long constraints = ((LayoutConstraints) obj2).packed;
                int minTabWidth = measureScope.roundToPx(TabDimensions.minTabWidth);
                int padding = measureScope.roundToPx(this.paddingDp);
                List tabMeasurables = measureScope.subcompose(TabRowSlot.Tabs, this.tabs);
                int size = tabMeasurables.size();
                int tabRowHeight = 0;
                // Row height is the largest intrinsic height at unbounded width. With no tabs it
                // stays 0.
                for (int i = 0; i < size; i++) {
                    tabRowHeight = Math.max(tabRowHeight, ((MeasurableItem) tabMeasurables.get(i)).intrinsicHeight(Integer.MAX_VALUE));
                }
                // Each tab is then measured with constraints built from the incoming ones,
                // minTabWidth and tabRowHeight.
                long tabConstraints = LayoutConstraints.copy(constraints, minTabWidth, 0, tabRowHeight, tabRowHeight, 2);
                ArrayList placeables = new ArrayList();
                ArrayList contentWidths = new ArrayList();
                int size2 = tabMeasurables.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    MeasurableItem measurable = (MeasurableItem) tabMeasurables.get(i2);
                    PlacedItem placeable = measurable.measure(tabConstraints);
                    // Content width is the smaller of the intrinsic width at the measured height
                    // and the measured width, in dp, minus the horizontal padding on both sides.
                    // For example, 100dp with a 16dp padding would give 68dp.
                    float contentWidth = measureScope.toDp(Math.min(measurable.intrinsicWidth(placeable.height), placeable.width));
                    float tabPadding = TabMetrics.horizontalPadding;
                    placeables.add(placeable);
                    contentWidths.add(new DpValue(contentWidth - (tabPadding * 2)));
                }
                // Width is both edge paddings plus every tab width, and the constraints do not
                // limit it. For example, 24px padding with tabs of 90px and 120px gives 258px.
                int layoutWidth = padding * 2;
                int size3 = placeables.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    layoutWidth += ((PlacedItem) placeables.get(i4)).width;
                }
                int totalWidth = layoutWidth;
                TabScrollHandler tabScrollHandler = (TabScrollHandler) this.slot;
                int tabIndex = this.index;
                Function3 contentLambda = this.contentLambda;
                BinaryFunction content = this.content;
                TabRowLayout tabRowLayout = new TabRowLayout(padding, placeables, measureScope, content, tabScrollHandler, tabIndex, contentWidths, constraints, totalWidth, tabRowHeight, contentLambda);
                // The empty map reports no alignment lines.
                return measureScope.layout(totalWidth, tabRowHeight, EmptyItemMap.INSTANCE, tabRowLayout);
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                TabRowScope scrollState = (TabRowScope) this.slot;
                // The body is skipped when the low two flag bits equal 2 and the composer allows
                // skipping.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Three rememberedValue reads follow in a fixed order. Every composition must
                    // keep that order, or remembered slots would be mismatched.
                    Object scopeValue = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerSlots.EMPTY;
                    if (scopeValue == emptyMarker) {
                        TaskScope newScope = ComposeUtils.rememberTaskScope(composer);
                        ScopeHolder scopeHolder = new ScopeHolder(newScope);
                        composer.updateRememberedValue(scopeHolder);
                        scopeValue = scopeHolder;
                    }
                    TaskScope coroutineScope = ((ScopeHolder) scopeValue).scope;
                    // The handler is rebuilt only when the scroll scope or the remembered task
                    // scope changes, so the measure policy usually gets the same handler instance.
                    boolean scopeChanged = composer.changed(scrollState) | composer.changed(coroutineScope);
                    Object handlerValue = composer.rememberedValue();
                    if (scopeChanged || handlerValue == emptyMarker) {
                        handlerValue = new TabScrollHandler(scrollState, coroutineScope);
                        composer.updateRememberedValue(handlerValue);
                    }
                    TabScrollHandler tabScrollHandler = (TabScrollHandler) handlerValue;
                    UiModifier modifier = ComposeUtils.clip(SemanticsModifiers.withSemantics(SnapshotUtils.scroll(androidx.compose.foundation.layout.SizeKt.wrapContentSize(androidx.compose.foundation.layout.SizeKt.fillMaxWidth, Alignments.CENTER_START), scrollState, false), ValueConverter.GROUP));
                    boolean paddingChanged = composer.changedFloat(this.paddingDp);
                    ComposableContent composableContent = this.tabs;
                    // Any changed input, a new handler instance included, builds a fresh mode 0
                    // policy. Otherwise the remembered policy is reused.
                    boolean anyChanged = paddingChanged | composer.changed(composableContent) | composer.changed(this.content) | composer.changed(this.contentLambda) | composer.changedInstance(tabScrollHandler) | composer.changedInt(this.index);
                    Object measurePolicy = composer.rememberedValue();
                    if (anyChanged || measurePolicy == emptyMarker) {
                        float padding = this.paddingDp;
                        BinaryFunction content = this.content;
                        int tabIndex = this.index;
                        Function3 contentLambda = this.contentLambda;
                        measurePolicy = new TabRowContent(padding, composableContent, content, tabScrollHandler, tabIndex, contentLambda);
                        composer.updateRememberedValue(measurePolicy);
                    }
                    CommonUtils.subcomposeLayout(modifier, (BinaryFunction) measurePolicy, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 1 constructor: slot holds the TabRowScope that drives both the scroll modifier and the
     * handler.
     */
    public TabRowContent(TabRowScope tabRowScope, float paddingDp, ComposableContent composableContent, BinaryFunction binaryFunction, Function3 contentLambda, int index) {
        super(2);
        this.mode = 1;
        this.slot = tabRowScope;
        this.paddingDp = paddingDp;
        this.tabs = composableContent;
        this.content = binaryFunction;
        this.contentLambda = contentLambda;
        this.index = index;
    }
}
