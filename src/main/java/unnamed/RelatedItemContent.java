package unnamed;

import android.content.pm.PackageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lazy-list row for one related package; kind selects the row layout. Kind 2 (the popup-permission
 * tab) is a check box that selects the package (adds it to or removes it from ignoredPackagesState)
 * and its label with the package name, or the package name alone when it has no label.
 */
public final class RelatedItemContent implements Function4 {
    public final List items;
    public final int kind;
    public final AdwareCleanerViewModel viewModel;

    public RelatedItemContent(List items, int kind, AdwareCleanerViewModel viewModel) {
        this.items = items;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        String packageName = (String) items.get((Integer) index);
        Composer rowComposer = (Composer) composer;
        UiComponents.startNode(rowComposer, RowKt.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, rowComposer, 0), null);
        CheckboxKt.Checkbox(viewModel.getIgnoredPackages().contains(packageName), (Function1) checked -> {
            Set<String> selected = new LinkedHashSet<>(viewModel.getIgnoredPackages());
            if ((Boolean) checked) {
                selected.add(packageName);
            } else {
                selected.remove(packageName);
            }
            viewModel.ignoredPackagesState.setValue(selected);
            return Unit.INSTANCE;
        }, rowComposer);
        TextKt.Text(label(packageName), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, rowComposer, 0, 0, 131070);
        rowComposer.end(true);
        return Unit.INSTANCE;
    }

    private String label(String packageName) {
        PackageManager packageManager = viewModel.appContext.getPackageManager();
        try {
            String label = packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
            return label.isEmpty() || label.equals(packageName) ? packageName : label + " (" + packageName + ")";
        } catch (PackageManager.NameNotFoundException gone) {
            return packageName;
        }
    }
}
