// Stand-in for androidx's ComponentActivity (library piece the decompiled code calls): an activity that owns a view-model store,
// starts activities for a result (as registerForActivityResult does) and tells the root content when it resumes.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;

public class HostActivity extends Activity implements ViewModelStoreOwner {
    private ViewModelStore viewModelStore;
    private final SparseArray<Function1> resultCallbacks = new SparseArray<>();
    private NoArgFunction onResumeAction;

    /**
     * A launcher that starts an intent for a result; when that activity returns, onResult gets the
     * result code (an Integer). Each launcher has its own request code.
     */
    public ActivityLauncher launcherFor(Function1 onResult) {
        int requestCode = resultCallbacks.size() + 1;
        resultCallbacks.put(requestCode, onResult);
        return intent -> startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Function1 onResult = resultCallbacks.get(requestCode);
        if (onResult != null) {
            onResult.invoke(resultCode);
        }
    }

    /** What runs each time the activity resumes (the root content's lifecycle observer); replaces the previous one. */
    public void setOnResumeAction(NoArgFunction action) {
        onResumeAction = action;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onResumeAction != null) {
            onResumeAction.invoke();
        }
    }

    /** The store, kept across a configuration change and cleared when the activity finishes. */
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }
}
