// Stand-in for lifecycle's ViewTreeLifecycleOwner get/set (library piece the decompiled code calls).
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleOwners {
    /** Owners by view; kept here as no view-tree id exists for them. */
    private static final Map<View, Object> OWNERS = new WeakHashMap<>();

    private LifecycleOwners() {
    }

    /** The lifecycle owner set on view or its nearest ancestor, or null. */
    public static Object findOwner(View view) {
        Object current = view;
        while (current instanceof View) {
            Object owner = OWNERS.get(current);
            if (owner != null) {
                return owner;
            }
            current = ((View) current).getParent();
        }
        return null;
    }

    public static void setOwner(View view, Object owner) {
        OWNERS.put(view, owner);
    }
}
