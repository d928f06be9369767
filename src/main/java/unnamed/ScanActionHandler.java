/*
 * Runs one view-model action, picked by the action number given at construction, each time invoke
 * is called. Actions 0 and 2 clear detailState, 1 acts on the finding held there, 3 pumps the
 * queue, 4 starts a scan, 5 logs out, and any other value turns the selected packages into
 * findings. Every branch reads and writes the shared AdwareCleanerViewModel state and returns
 * Unit. Longer work goes to coroutines in the view model's scope, and the rest goes through
 * enqueue or pumpQueue.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.taltavel.adwarecleaner.data.AdwareDefinitions;
import com.taltavel.adwarecleaner.data.AdwareFinding;
import com.taltavel.adwarecleaner.data.InstalledApp;
import com.taltavel.adwarecleaner.data.RecommendedAction;
import com.taltavel.adwarecleaner.data.RiskLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ScanActionHandler implements NoArgFunction {
    public final int action;
    public final AdwareCleanerViewModel viewModel;

    public ScanActionHandler(AdwareCleanerViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AdwareCleanerViewModel vm = this.viewModel;
        switch (this.action) {
            case 0:
                vm.detailState.setValue(null);
                return unit;
            case 1:
                MutableState detailState = vm.detailState;
                // The finding is read before detailState is cleared so it is not lost. When no
                // finding is held, nothing happens.
                AdwareFinding finding = (AdwareFinding) detailState.getValue();
                if (finding != null) {
                    detailState.setValue(null);
                    // Comparing with Boolean.TRUE makes a null setting count as off, so the
                    // finding is just enqueued. Only an explicit true marks loading, sets a fixed
                    // status text and launches MultiBodyCoroutine.
                    if (!CommonUtils.areEqual(vm.getPopupEvidenceEnabled(), Boolean.TRUE)) {
                        vm.enqueue(finding);
                    } else {
                        vm.setDefinitionsLoading(true);
                        vm.setStatus("Root ile temizlik uygulanıyor…");
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, new MultiBodyCoroutine(vm, finding, null, 11), 3);
                    }
                }
                return unit;
            case 2:
                vm.detailState.setValue(null);
                return unit;
            case 3:
                vm.pumpQueue();
                return unit;
            case 4:
                // A call made while definitions are loading does nothing. With no definitions, it
                // pumps the queue and asks for the scan list first. Otherwise it marks loading,
                // resets retryCount to zero for this scan, starts the foreground service with
                // appContext and launches ScanCoroutine.
                if (!vm.getDefinitionsLoading()) {
                    AdwareDefinitions definitions = vm.getDefinitions();
                    if (definitions == null) {
                        vm.pumpQueue();
                        vm.setStatus(LocalizedStrings.getString("scan_list_first"));
                    } else {
                        vm.setDefinitionsLoading(true);
                        vm.setStatus(LocalizedStrings.getString("scanning"));
                        vm.retryCount = 0;
                        Context context = vm.appContext;
                        CommonUtils.checkNotNull(context, "appContext");
                        ForegroundServices.start(context);
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, new ScanCoroutine(vm, definitions, null), 3);
                    }
                }
                return unit;
            case 5:
                // The stored session key is removed first. Session, license days and scan result
                // are then cleared, so nothing from the old session stays in memory.
                vm.sessionStore.prefs.edit().remove("session.v1").apply();
                vm.sessionState.setValue(null);
                vm.licenseDaysState.setValue(null);
                vm.setScanResult(null);
                vm.setStatus(LocalizedStrings.getString("logged_out"));
                return unit;
            default:
                // The selection state is emptied up front, but the loop below keeps using the set
                // read here. For each package, the first finding from the last scan whose package
                // name matches is used, unless its app is a system or privileged app.
                Set<String> ignored = vm.getIgnoredPackages();
                if (!ignored.isEmpty()) {
                    vm.ignoredPackagesState.setValue(EmptyItemSet.INSTANCE);
                    ScanResult result = vm.getScanResult();
                    Iterable<AdwareFinding> findings = result != null ? result.findings : null;
                    EmptyItemList emptyList = EmptyItemList.INSTANCE;
                    // A null scan result counts as an empty list, so every selected package then
                    // takes the PackageManager path below.
                    Iterable candidates = findings != null ? findings : emptyList;
                    ArrayList<AdwareFinding> selected = new ArrayList<>();

                    for (String pkg : ignored) {
                        Iterator<AdwareFinding> it = candidates.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                finding = null;
                                break;
                            }
                            finding = it.next();
                            if (CommonUtils.areEqual(finding.getApp().getPackageName(), pkg)) {
                                break;
                            }
                        }

                        if (finding != null) {
                            if (!finding.getApp().isSystem() && !finding.getApp().isPrivileged()) {
                                selected.add(finding);
                            }
                        } else {
                            // A package with no finding is looked up directly. A
                            // NameNotFoundException is swallowed and a null applicationInfo is
                            // skipped, so an uninstalled package adds nothing.
                            Context context = vm.appContext;
                            InstalledApp app = null;
                            try {
                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                                ApplicationInfo info = packageInfo.applicationInfo;
                                if (info != null) {
                                    boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                                    String labelStr = info.loadLabel(context.getPackageManager()).toString();
                                    boolean updated = (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                                    // A null requestedPermissions array becomes an empty set.
                                    Set<String> perms = packageInfo.requestedPermissions != null ? ArrayUtils.toSet(packageInfo.requestedPermissions) : EmptyItemSet.INSTANCE;
                                    app = new InstalledApp(pkg, labelStr, system, updated, system, null, perms, packageInfo.firstInstallTime, packageInfo.lastUpdateTime);
                                }
                            } catch (PackageManager.NameNotFoundException notFound) {
                            }

                            if (app != null) {
                                // For example, selecting an installed package that the last scan
                                // did not flag yields one REVIEW finding here, keyed
                                // overlay_review_selection, with PROMPT_UNINSTALL.
                                selected.add(new AdwareFinding(
                                        app,
                                        RiskLevel.REVIEW,
                                        RecommendedAction.PROMPT_UNINSTALL,
                                        0,
                                        ListUtils.listOf("overlay_review_selection"),
                                        null,
                                        false,
                                        emptyList));
                            }
                        }
                    }

                    // When no package survived, nothing is launched. Otherwise the same
                    // Boolean.TRUE check as in case 1 chooses one batch coroutine for all findings
                    // or one enqueue per finding.
                    if (!selected.isEmpty()) {
                        if (CommonUtils.areEqual(vm.getPopupEvidenceEnabled(), Boolean.TRUE)) {
                            CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, new BatchFindingsCoroutine(selected, vm, null), 3);
                        } else {
                            for (AdwareFinding f : selected) {
                                vm.enqueue(f);
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
