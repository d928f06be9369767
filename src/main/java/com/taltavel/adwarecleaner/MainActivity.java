/*
 * Sets up the main screen. It restores the saved language, then shows the main composable content
 * in a compose view, reusing one already at the root of the content area or creating one. For a
 * new view, it installs this activity on the decor view as lifecycle, view-model-store and
 * saved-state owner where none is set, then sets the view as content.
 */
package com.taltavel.adwarecleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LocalizedStrings;
import androidx.compose.runtime.MutableState;
import unnamed.ViewModelStoreOwners;
import unnamed.LifecycleOwners;
import unnamed.StateFlows;
import unnamed.ComposeContentView;
import unnamed.HostActivity;
import unnamed.ContentDefaults;
import unnamed.Checks;
import unnamed.ComposableContent;

public final class MainActivity extends HostActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MutableState currentLanguage = LocalizedStrings.currentLanguage;
        Context applicationContext = getApplicationContext();
        Checks.checkResultNotNull(applicationContext, "getApplicationContext(...)");
        // The language is read from private preferences and defaults to "tr" when nothing is
        // saved.
        String lang = applicationContext.getSharedPreferences("taltavel_locale", Context.MODE_PRIVATE).getString("language", "tr");
        // Only "en" and "tr" are applied; any other stored value leaves currentLanguage as it was.
        if (Checks.equal(lang, "en") || Checks.equal(lang, "tr")) {
            currentLanguage.setValue(lang);
        }

        ComposableContent composableContent = Checks.mainContent;

        // When the content area has no child, getChildAt(0) gives null, the instanceof test fails,
        // and a new view is created.
        View childView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeContentView composeView;
        if (childView instanceof ComposeContentView) {
            composeView = (ComposeContentView) childView;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableContent);
        } else {
            ComposeContentView newComposeView = new ComposeContentView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(composableContent);
            View decorView = getWindow().getDecorView();
            // Each owner is set only when the decor view has none, so owners already present are
            // kept.
            if (LifecycleOwners.findOwner(decorView) == null) {
                LifecycleOwners.setOwner(decorView, this);
            }
            if (ViewModelStoreOwners.findOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (StateFlows.findOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newComposeView, ContentDefaults.LAYOUT_PARAMS);
        }
    }
}
