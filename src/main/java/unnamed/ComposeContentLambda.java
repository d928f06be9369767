/*
 * Supplies composable bodies selected by kind. Kind 0 draws a tinted card whose content is another
 * instance of this class with kind 1. Kind 1 lays out a padded column with a title, body text and
 * a button whose click action is remembered per context and view model. Any other kind shows an
 * IMEI query outcome with the view model's cached state flag. Each branch casts the three invoke
 * arguments to a scope, a composer and a change-flags integer, and skips its group when the
 * composer reports nothing to run.
 */
package unnamed;

import android.content.Context;

import com.taltavel.adwarecleaner.api.ImeiQueryOutcome;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function3 {
    /**
     * Picks the branch in invoke; kinds 0 and 1 expect data to be a Context, and any other kind
     * expects an ImeiQueryOutcome.
     */
    public final int kind;
    public final Object data;
    public final AdwareCleanerViewModel viewModel;

    public ComposeContentLambda(Object obj, AdwareCleanerViewModel adwareCleanerViewModel, int i) {
        this.kind = i;
        this.data = obj;
        this.viewModel = adwareCleanerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Context context = (Context) this.data;
                ItemScope $this$item = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Preconditions.checkNotNullParameter($this$item, "$this$item");
                // Bit 0 and the 0x11 mask of the flags decide whether to run; with flags 16 the
                // second argument is false, while 17 or 0 give true because 17 & 0x11 is 17 and 0
                // & 0x11 is 0.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The nested lambda is kind 1 built with the same context and view model, so
                    // the card's content is the usage-access column below.
                    BuildersKt.Card(null, null, ComposeHelpers.cardColors(ColorUtils.withAlpha(0.15F, Colors.fromArgb(4294286859L)), composer, 6), null,
                            ComposeHelpers.composableLambda(1443721145, new ComposeContentLambda(context, this.viewModel, 1), composer), composer, 196608, 27);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Context context = (Context) this.data;
                CardScope Card = (CardScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Preconditions.checkNotNullParameter(Card, "$this$Card");
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth, 12);
                    SpacedArrangement arrangement = new SpacedArrangement(6);
                    // Children are stacked with a spacing of 6 and aligned to the start edge.
                    MeasurePolicy rows = LayoutKt.rememberMeasurePolicy(arrangement, Alignments.start, composer2, 6);
                    int compositeKeyHash = composer2.compositeKeyHash;
                    ComputeScope localScope = composer2.currentScope();
                    Modifier composed = ViewModelKt.materialize(composer2, padded);
                    Modifier modifier = composed;
                    ComposeNodeFactory composeNodeFactory = ComposeNodes.constructor;
                    // A reusable node is created when the composer is inserting and reused
                    // otherwise; its measure policy, scope, key hash and modifier are then applied
                    // in that order.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    StateFlows.set(composer2, ComposeNodes.setMeasurePolicy, rows);
                    StateFlows.set(composer2, ComposeNodes.setLocalScope, localScope);
                    SetBlock block = ComposeNodes.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when the stored slot
                    // differs, so unchanged recompositions skip the update.
                    if (composer2.inserting || !Preconditions.areEqual(composer2.nextSlot(), compositeKeyHash)) {
                        ComposeUpdater.update(compositeKeyHash, composer2, compositeKeyHash, block);
                    }
                    StateFlows.set(composer2, ComposeNodes.setModifier, modifier);
                    String string = LocalizedStrings.getString("usage_access_title");
                    TextKt.Text(string, null, 0L, 0L, FontWeight.titleWeight, 0L, 0L, 0, false, 0, 0, null, composer2, 196608, 0, 131038);
                    TextKt.Text(LocalizedStrings.getString("usage_access_body"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((ContentColorHolder) composer2.consume(LocalContentColor.local)).textStyle, composer2, 0, 0, 65534);
                    // The click action is rebuilt only when the context or view model changed or
                    // the slot is still empty, so other recompositions reuse the same ActionLambda
                    // instance.
                    boolean changed = composer2.changed(context) | composer2.changed(this.viewModel);
                    Object rememberedValue = composer2.nextSlot();
                    if (changed || rememberedValue == ComposerDefaults.EMPTY) {
                        ActionLambda action = new ActionLambda(context, 5, this.viewModel);
                        composer2.updateRememberedValue(action);
                        rememberedValue = action;
                    }
                    ViewModelKt.Button((NoArgFunction) rememberedValue, null, false, null, null, null, null, Preconditions.buttonContent, composer2, 805306368, 510);
                    // Closes the node group opened by startReusableNode; leaving it out would
                    // leave the composer's groups unbalanced.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ImeiQueryOutcome outcome = (ImeiQueryOutcome) this.data;
                ItemScope $this$item = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Preconditions.checkNotNullParameter($this$item, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The cached flag is read from the view model state on each run, so a change
                    // to it is picked up when this item recomposes.
                    ImeiOutcomeView.show(outcome, (Boolean) this.viewModel.imeiOutcomeCachedState.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
