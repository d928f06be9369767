// Stand-in for Compose's mutableStateOf, Updater.set and ViewTreeSavedStateRegistryOwner.get (library pieces the decompiled code calls).
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.taltavel.adwarecleaner.R;

import java.util.Objects;

public final class StateFlows {
    private StateFlows() {
    }

    /** The real Compose state holding value. */
    public static MutableState createState(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState mutableStateOf(Object value) {
        return createState(value);
    }

    /** Gives the node being composed value through setter when it is new or differs from last time. */
    public static void set(Composer composer, SetterRef setter, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The saved-state registry owner set on view or its nearest ancestor, or null. */
    public static Object findOwner(View view) {
        Object current = view;
        while (current instanceof View) {
            Object owner = ((View) current).getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }
}
