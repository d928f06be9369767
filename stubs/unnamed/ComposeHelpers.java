// Stand-in for Compose runtime and Material helpers (remember, mutableStateOf, rememberUpdatedState, composableLambda,
// cardColors, findNearestAncestor) (library pieces the decompiled code calls).
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static MutableState mutableStateOf(Object value) {
        return StateFlows.createState(value);
    }

    /** A remembered state that holds value as of the latest pass. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == EmptyMarker.INSTANCE) {
            slot = mutableStateOf(value);
            composer.updateRememberedValue(slot);
        }
        MutableState state = (MutableState) slot;
        state.setValue(value);
        return state;
    }

    /** The remembered composable lambda under key; its block becomes the one given. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        Object slot = composer.rememberedValue();
        if (!(slot instanceof ComposableLambda)) {
            slot = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(slot);
        } else {
            ((ComposableLambda) slot).update(block);
        }
        return (ComposableLambda) slot;
    }

    /** Material's CardDefaults.cardColors with the container colour given: the card colours of ThemeKt. */
    public static ColorValues cardColors(long containerColor, Composer composer, int changed) {
        return ThemeKt.rememberScaffoldState(containerColor, composer, changed);
    }

    /** The nearest ancestor of node with the same traverse key, or null. */
    public static TraversableNode findNearestAncestor(TraversableNode node) {
        for (ModifierNodeBase parent = ((ModifierNodeBase) node).parent; parent != null; parent = parent.parent) {
            if (parent instanceof TraversableNode
                    && Objects.equals(((TraversableNode) parent).getTraverseKey(), node.getTraverseKey())) {
                return (TraversableNode) parent;
            }
        }
        return null;
    }
}
