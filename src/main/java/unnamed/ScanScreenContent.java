/*
 * Each instance is one composable lambda body for the scan screen. Compose calls it with a scope,
 * the Composer and the changed-parameter bits, and it always returns Unit. Every case reads the
 * shared AdwareCleanerViewModel during composition, so its MutableState reads tie the emitted UI
 * to those values and bring recomposition when they change. Cases 3 and 8 nest more instances
 * through rememberComposableLambda: caseId 10 as card content and caseId 9 as a button label.
 * Layout cases open a node, set its measure policy, locals, composite key and modifier, emit
 * children, then close it with end(true); conditional content sits in replace groups closed with
 * end(false).
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.taltavel.adwarecleaner.data.AdwareDefinitions;
import com.taltavel.adwarecleaner.data.DefinitionSource;

import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

/** Composable content blocks of the scan screen; caseId selects the block to run. */
public final class ScanScreenContent implements Function3 {
    /**
     * Chooses the branch of invoke(). Values 0 to 10 have their own case, and any other value
     * falls to default, the login button label.
     */
    public final int caseId;
    /**
     * The view model that every case reads. The same object is handed to each nested instance and
     * each action handler built below.
     */
    public final AdwareCleanerViewModel state;

    public ScanScreenContent(AdwareCleanerViewModel adwareCleanerViewModel, int i) {
        this.caseId = i;
        this.state = adwareCleanerViewModel;
    }

    /**
     * Each case casts the three untyped arguments for itself: scope to ButtonScope, ItemScope or
     * CardScope, composer to Composer and changed to Integer. A scope of the wrong type for the
     * caseId throws ClassCastException.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        switch (this.caseId) {
            case 0: {
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(buttonScope, "$this$Button");
                // The label follows imeiQueryRunningState, the same flag case 1 uses to decide
                // whether to show the progress spinner.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text(
                            LocalizedStrings.getString(
                                    ((Boolean) this.state.imeiQueryRunningState.getValue()).booleanValue()
                                            ? "querying"
                                            : "query"),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Nothing relevant changed, so the composer keeps the label emitted before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Read once and used for both the blank check and the status text below.
                MutableState queryStatus = this.state.imeiQueryStatusState;
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                // The second argument is false only when the 16 bit is set and the 1 bit is clear.
                // changed = 16 gives 16 & 17 = 16, so it passes false, and a false result skips to
                // the group end. changed = 0 or 17 passes true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // A spinner shows while the query runs. Both branches open a replace group
                    // with its own key, because the end(false) after the if always runs. The key
                    // change makes the composer replace the group's content when the flag flips.
                    if ((Boolean) this.state.imeiQueryRunningState.getValue()) {
                        composer.startReplaceGroup(266685124);
                        ProgressKt.CircularProgress(null, 0L, 0.0f, 0L, 0, composer, 0);
                    } else {
                        composer.startReplaceGroup(262056607);
                    }
                    composer.end(false);
                    // A blank status shows nothing but still opens a group to pair with the
                    // end(false) below. This empty group reuses the key of the no-spinner branch
                    // above.
                    if (StringUtils.isBlank((String) queryStatus.getValue())) {
                        composer.startReplaceGroup(262056607);
                    } else {
                        composer.startReplaceGroup(266802707);
                        // The status text uses the body style read from the typography composition
                        // local.
                        TextKt.Text(
                                (String) queryStatus.getValue(),
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                ((Typography) composer.consume(ThemeLocals.typography)).bodyStyle,
                                composer,
                                0,
                                0,
                                65534);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    VerticalAlignment vertical = Alignments.centerVertically;
                    // This row holds the icon, the weighted column and the licence days, with spacing
                    // of 10 between children and vertical centering.
                    RowMeasurePolicy rowMeasurePolicy =
                            RowKt.rowMeasurePolicy(new SpacedArrangement(10), vertical, composer, 54);
                    // The compound key hash and the composition locals are captured and the
                    // modifier is materialized before startNode, so the row node gets the values
                    // for this position in the tree.
                    int keyHash = composer.compoundKeyHash;
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = UiComponents.materialize(composer, companion);
                    ComposeNodeFactory factory = ComposeNodeKt.factory;
                    composer.startNode();
                    // A node is created only while inserting, on first composition; later passes
                    // reuse the existing node, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    StateFlows.set(composer, ComposeNodeKt.setMeasurePolicy, rowMeasurePolicy);
                    StateFlows.set(composer, ComposeNodeKt.setDensity, localMap);
                    SetterRef setCompositeKey = ComposeNodeKt.setCompositeKey;
                    // The composite key is written only when inserting or when the remembered hash
                    // differs, so an unchanged position does not set it again on each
                    // recomposition.
                    if (composer.inserting
                            || !Preconditions.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.applyHash(keyHash, composer, keyHash, setCompositeKey);
                    }
                    StateFlows.set(composer, ComposeNodeKt.setModifier, modifier);
                    // The icon is sized 42 and comes first in the row, before the weighted column.
                    Graphics.Image(
                            Painters.rememberIcon(composer),
                            null,
                            androidx.compose.foundation.layout.SizeKt.size(companion, 42),
                            null,
                            null,
                            0.0f,
                            composer,
                            432);
                    // A weight of 1 with fill set to true lets the column take the width left over
                    // after the icon and the licence days are measured.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    ColumnMeasurePolicy columnMeasurePolicy =
                            ColumnKt.columnMeasurePolicy(
                                    Arrangements.top,
                                    Alignments.start,
                                    composer,
                                    0);
                    // The column repeats the node setup with its own key hash and locals, and
                    // materializes the weighted modifier instead of the plain companion.
                    int keyHash2 = composer.compoundKeyHash;
                    LocalMap localMap2 = composer.currentCompositionLocalMap();
                    Modifier modifier2 = UiComponents.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    StateFlows.set(composer, ComposeNodeKt.setMeasurePolicy, columnMeasurePolicy);
                    StateFlows.set(composer, ComposeNodeKt.setDensity, localMap2);
                    if (composer.inserting
                            || !Preconditions.areEqual(composer.rememberedValue(), keyHash2)) {
                        CompositeKeys.applyHash(keyHash2, composer, keyHash2, setCompositeKey);
                    }
                    StateFlows.set(composer, ComposeNodeKt.setModifier, modifier2);
                    // The title uses the emphasized font weight together with the theme's title
                    // style.
                    TextKt.Text(
                            LocalizedStrings.getString("app_title"),
                            null,
                            0L,
                            0L,
                            FontWeights.emphasized,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((Typography) composer.consume(ThemeLocals.typography)).titleStyle,
                            composer,
                            196608,
                            0,
                            65502);
                    String accountLabel = LocalizedStrings.getString("account");
                    AdwareCleanerViewModel adwareCleanerViewModel = this.state;
                    LoginSession session = adwareCleanerViewModel.getSession();
                    // No session or a null account gives an empty name, so the line reads as the
                    // localized label followed by ": " alone.
                    String str = session != null ? session.account : null;
                    TextKt.Text(
                            accountLabel
                                    + ": "
                                    + (str == null ? "" : str),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((Typography) composer.consume(ThemeLocals.typography)).bodyStyle,
                            composer,
                            0,
                            0,
                            65534);
                    // This end closes the column node, which makes LicenseDays a child of the row,
                    // placed after the column. The next end(true) closes the row. Swapping these
                    // calls or dropping one breaks the node tree.
                    composer.end(true);
                    // The licence days come from licenseDaysState as an Integer; reading it here
                    // makes the row recompose when the count changes.
                    StatusComponents.LicenseDays(
                            (Integer) adwareCleanerViewModel.licenseDaysState.getValue(),
                            composer,
                            0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // A scaffold coloured with the colour scheme's card colour; its content is a
                    // remembered lambda that runs caseId 10 against the same view model.
                    Containers.Scaffold(
                            null,
                            null,
                            ThemeKt.rememberScaffoldState(
                                    ((ColorScheme) composer.consume(ColorSchemeLocals.colors)).cardColor,
                                    composer,
                                    0),
                            null,
                            ThemeKt.rememberComposableLambda(
                                    1472039573, new ScanScreenContent(this.state, 10), composer),
                            composer,
                            196608,
                            27);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // A row of three actions, spaced 8 apart and aligned to the top.
                    RowMeasurePolicy rowMeasurePolicy =
                            RowKt.rowMeasurePolicy(
                                    new SpacedArrangement(8),
                                    Alignments.top,
                                    composer,
                                    6);
                    int keyHash = composer.compoundKeyHash;
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = UiComponents.materialize(composer, ModifierCompanion.INSTANCE);
                    ComposeNodeFactory factory = ComposeNodeKt.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    StateFlows.set(composer, ComposeNodeKt.setMeasurePolicy, rowMeasurePolicy);
                    StateFlows.set(composer, ComposeNodeKt.setDensity, localMap);
                    SetterRef setCompositeKey = ComposeNodeKt.setCompositeKey;
                    if (composer.inserting
                            || !Preconditions.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.applyHash(keyHash, composer, keyHash, setCompositeKey);
                    }
                    StateFlows.set(composer, ComposeNodeKt.setModifier, modifier);
                    // The handler is kept in this remembered slot and rebuilt only when the view
                    // model instance changes or the slot is still empty, so recompositions reuse
                    // one object. The three remember steps in this case read consecutive slots, so
                    // their order must stay fixed.
                    boolean stateChanged = composer.changedInstance(this.state);
                    Object firstAction = composer.rememberedValue();
                    if (stateChanged || firstAction == ComposerCompanion.Empty) {
                        firstAction = new ScanActionHandler(this.state, 3);
                        composer.updateRememberedValue(firstAction);
                    }
                    // Disabled while the view model reports busy, so the action cannot start
                    // during another operation.
                    UiComponents.Button(
                            (NoArgFunction) firstAction,
                            null,
                            !this.state.isBusy(),
                            null,
                            null,
                            null,
                            null,
                            Preconditions.actionOne,
                            composer,
                            805306368,
                            506);
                    // This is the second remembered slot, checked against the view model instance
                    // the same way as the first.
                    boolean stateChanged2 = composer.changedInstance(this.state);
                    Object secondAction = composer.rememberedValue();
                    if (stateChanged2 || secondAction == ComposerCompanion.Empty) {
                        secondAction = new ScanActionHandler(this.state, 4);
                        composer.updateRememberedValue(secondAction);
                    }
                    UiComponents.Button(
                            (NoArgFunction) secondAction,
                            null,
                            !this.state.isBusy(),
                            null,
                            null,
                            null,
                            null,
                            Preconditions.actionTwo,
                            composer,
                            805306368,
                            506);
                    boolean stateChanged3 = composer.changedInstance(this.state);
                    Object thirdAction = composer.rememberedValue();
                    if (stateChanged3 || thirdAction == ComposerCompanion.Empty) {
                        thirdAction = new ScanActionHandler(this.state, 5);
                        composer.updateRememberedValue(thirdAction);
                    }
                    // The icon button passes true for enabled, so unlike the two buttons before
                    // it, it stays usable while the view model is busy.
                    UiComponents.IconButton(
                            (NoArgFunction) thirdAction,
                            null,
                            true,
                            null,
                            null,
                            null,
                            Preconditions.actionThree,
                            composer,
                            805306368);
                    // Closes the row node opened above, after its three children.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    VerticalAlignment vertical = Alignments.centerVertically;
                    RowMeasurePolicy rowMeasurePolicy =
                            RowKt.rowMeasurePolicy(Arrangements.start, vertical, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = UiComponents.materialize(composer, ModifierCompanion.INSTANCE);
                    ComposeNodeFactory factory = ComposeNodeKt.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    StateFlows.set(composer, ComposeNodeKt.setMeasurePolicy, rowMeasurePolicy);
                    StateFlows.set(composer, ComposeNodeKt.setDensity, localMap);
                    SetterRef setCompositeKey = ComposeNodeKt.setCompositeKey;
                    if (composer.inserting
                            || !Preconditions.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.applyHash(keyHash, composer, keyHash, setCompositeKey);
                    }
                    StateFlows.set(composer, ComposeNodeKt.setModifier, modifier);
                    // The switch is checked when autoCleanState is true; its change handler is
                    // remembered like the buttons in case 4 and rebuilt only for a new view model.
                    boolean booleanValue = (Boolean) this.state.autoCleanState.getValue();
                    boolean stateChanged = composer.changedInstance(this.state);
                    Object onCheckedChange = composer.rememberedValue();
                    if (stateChanged || onCheckedChange == ComposerCompanion.Empty) {
                        onCheckedChange = new ScanScreenActions(this.state, 3);
                        composer.updateRememberedValue(onCheckedChange);
                    }
                    SwitchKt.Switch(
                            booleanValue, (OneArgFunction) onCheckedChange, null, false, null, composer, 0);
                    // The label comes after the switch in the same row.
                    TextKt.Text(
                            LocalizedStrings.getString("auto_clean"),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((Typography) composer.consume(ThemeLocals.typography)).bodyStyle,
                            composer,
                            0,
                            0,
                            65534);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Passes the statusState text together with the busy flag, so one component
                    // shows both.
                    StatusComponents.Status(
                            (String) this.state.statusState.getValue(),
                            this.state.isBusy(),
                            composer,
                            0,
                            0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Shows "no_scan_yet" while getScanResult() returns null and the
                    // "clean_result" heading once a result exists; the text is padded through
                    // PaddingKt.padding.
                    TextKt.Text(
                            LocalizedStrings.getString(
                                    this.state.getScanResult() == null
                                            ? "no_scan_yet"
                                            : "clean_result"),
                            androidx.compose.foundation.layout.PaddingKt.padding(
                                    ModifierCompanion.INSTANCE, 0.0f, 18, 1),
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            48,
                            0,
                            131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ItemScope itemScope = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(itemScope, "$this$item");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Enabled only with at least one ignored package and no busy work. Example: 2
                    // ignored packages while idle enables it; 0 packages, or a busy state,
                    // disables it.
                    boolean enabled = !((Collection) this.state.getIgnoredPackages()).isEmpty()
                            && !this.state.isBusy();
                    FillElement fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth;
                    boolean stateChanged = composer.changedInstance(this.state);
                    Object onClick = composer.rememberedValue();
                    // Remembered like the handlers in case 4: rebuilt only when the view model
                    // instance changes or the slot is empty.
                    if (stateChanged || onClick == ComposerCompanion.Empty) {
                        onClick = new ScanActionHandler(this.state, 6);
                        composer.updateRememberedValue(onClick);
                    }
                    // A full-width button whose label is a remembered lambda running caseId 9, so
                    // the count in the label follows the same view model.
                    UiComponents.Button(
                            (NoArgFunction) onClick,
                            fillWidth,
                            enabled,
                            null,
                            null,
                            null,
                            null,
                            ThemeKt.rememberComposableLambda(
                                    -1850061385, new ScanScreenContent(this.state, 9), composer),
                            composer,
                            805306416,
                            504);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(buttonScope, "$this$Button");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The label shows the ignored package count in brackets: with 3 ignored
                    // packages it is the localized "overlay_remove_selected" text followed by "
                    // (3)".
                    TextKt.Text(
                            LocalizedStrings.getString("overlay_remove_selected")
                                    + " ("
                                    + this.state.getIgnoredPackages().size()
                                    + ")",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Read twice below, once for the wording and once for the text colour of the
                // assistant line.
                MutableState assistantEnabled = this.state.assistantEnabledState;
                CardScope cardScope = (CardScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(cardScope, "$this$Card");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The column fills the width, is padded by 12, and its children are spaced 5
                    // apart and aligned to the start.
                    Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth, 12);
                    ColumnMeasurePolicy columnMeasurePolicy =
                            ColumnKt.columnMeasurePolicy(
                                    new SpacedArrangement(5), Alignments.start, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = UiComponents.materialize(composer, padded);
                    ComposeNodeFactory factory = ComposeNodeKt.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    StateFlows.set(composer, ComposeNodeKt.setMeasurePolicy, columnMeasurePolicy);
                    StateFlows.set(composer, ComposeNodeKt.setDensity, localMap);
                    SetterRef setCompositeKey = ComposeNodeKt.setCompositeKey;
                    if (composer.inserting
                            || !Preconditions.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.applyHash(keyHash, composer, keyHash, setCompositeKey);
                    }
                    StateFlows.set(composer, ComposeNodeKt.setModifier, modifier);
                    String revisionLabel =
                            LocalizedStrings.getString("definition_revision");
                    AdwareDefinitions definitions = this.state.getDefinitions();
                    String revision;
                    String revisionText;
                    // Without definitions or a revision the line shows the localized "none";
                    // otherwise the revision is passed through StringUtils.take with 16.
                    if (definitions != null && (revision = definitions.getRevision()) != null) {
                        revisionText = StringUtils.take(16, revision);
                    } else {
                        revisionText = LocalizedStrings.getString("none");
                    }
                    TextKt.Text(
                            revisionLabel + ": " + revisionText,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                    String recordsLabel = LocalizedStrings.getString("adware_records");
                    AdwareDefinitions definitions2 = this.state.getDefinitions();
                    Set<String> exactEntries;
                    int exactCount;
                    // Each count falls back to 0 when the definitions or its set is null. Example:
                    // 120 exact entries and no wildcard set give ": 120 exact / 0 wildcard" after
                    // the label.
                    if (definitions2 != null && (exactEntries = definitions2.getExactEntries()) != null) {
                        exactCount = exactEntries.size();
                    } else {
                        exactCount = 0;
                    }
                    // The definitions are fetched anew for each count, so each null check stands
                    // on its own.
                    AdwareDefinitions definitions3 = this.state.getDefinitions();
                    Set<String> wildcardEntries;
                    int wildcardCount;
                    if (definitions3 != null && (wildcardEntries = definitions3.getWildcardEntries()) != null) {
                        wildcardCount = wildcardEntries.size();
                    } else {
                        wildcardCount = 0;
                    }
                    TextKt.Text(
                            recordsLabel
                                    + ": "
                                    + exactCount
                                    + " exact / "
                                    + wildcardCount
                                    + " wildcard",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                    // The wording and the color both follow assistantEnabledState. When on, the
                    // text uses a fixed color. When off, the color stays unspecified, so the
                    // default text color applies.
                    TextKt.Text(
                            LocalizedStrings.getString("assistant_label")
                                    + ": "
                                    + LocalizedStrings.getString(
                                            ((Boolean) assistantEnabled.getValue()).booleanValue()
                                                    ? "assistant_state_on"
                                                    : "assistant_state_off"),
                            null,
                            ((Boolean) assistantEnabled.getValue()).booleanValue()
                                    ? Graphics.Color(4280261973L)
                                    : ColorValues.UNSPECIFIED,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131066);
                    // A three-state value: TRUE reads "root_available", FALSE reads
                    // "root_unavailable" and null reads "root_untested".
                    Boolean popupEvidenceEnabled = this.state.getPopupEvidenceEnabled();
                    String rootText;
                    if (Preconditions.areEqual(popupEvidenceEnabled, Boolean.TRUE)) {
                        rootText = LocalizedStrings.getString("root_available");
                    } else if (Preconditions.areEqual(popupEvidenceEnabled, Boolean.FALSE)) {
                        rootText = LocalizedStrings.getString("root_unavailable");
                    } else {
                        if (popupEvidenceEnabled != null) {
                            throw new NoMatchingBranchException();
                        }
                        rootText = LocalizedStrings.getString("root_untested");
                    }
                    // The "Root: " prefix is a fixed English string; only the state word comes
                    // from LocalizedStrings.
                    TextKt.Text(
                            "Root: ".concat(rootText),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                    AdwareDefinitions definitions4 = this.state.getDefinitions();
                    // Null definitions compare as null, which is not DEBUG_PUBLIC_UNSIGNED, so the
                    // warning shows only for definitions whose source is that value.
                    if ((definitions4 != null
                                    ? definitions4.getSource()
                                    : null)
                            == DefinitionSource.DEBUG_PUBLIC_UNSIGNED) {
                        // A keyed replace group on each branch lets the warning, drawn in a fixed
                        // colour, be added or removed when the source changes, without disturbing
                        // the lines above.
                        composer.startReplaceGroup(976282536);
                        TextKt.Text(
                                LocalizedStrings.getString("unsigned_warning"),
                                null,
                                Graphics.Color(4294286859L),
                                0L,
                                null,
                                0L,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                384,
                                0,
                                131066);
                    } else {
                        composer.startReplaceGroup(963177751);
                    }
                    // end(false) closes the replace group and end(true) then closes the column
                    // node; they must run in the reverse order of opening.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This case serves every caseId not matched above.
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changed;
                Preconditions.checkNotNullParameter(buttonScope, "$this$Button");
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The login button label reads "connecting" while the view model is busy and
                    // "login" otherwise.
                    TextKt.Text(
                            LocalizedStrings.getString(
                                    this.state.isBusy() ? "connecting" : "login"),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
