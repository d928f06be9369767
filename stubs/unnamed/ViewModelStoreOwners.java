// Stand-in for lifecycle's ViewTreeViewModelStoreOwner.get (library piece the decompiled code calls).
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.taltavel.adwarecleaner.R;

public final class ViewModelStoreOwners {
    private ViewModelStoreOwners() {
    }

    /** The view-model store owner set on view or its nearest ancestor, or null. */
    public static ViewModelStoreOwner findOwner(View view) {
        Object current = view;
        while (current instanceof View) {
            Object owner = ((View) current).getTag(R.id.view_tree_view_model_store_owner);
            if (owner instanceof ViewModelStoreOwner) {
                return (ViewModelStoreOwner) owner;
            }
            current = ((View) current).getParent();
        }
        return null;
    }
}
