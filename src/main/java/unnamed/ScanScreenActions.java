package unnamed;

import android.content.pm.PackageManager;

import com.taltavel.adwarecleaner.service.UninstallAccessibilityService;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Scan-screen callbacks. Variant selects the filtered list rows, uninstall-result handling, the
 * related-packages list, or the auto-clean toggle.
 */
public final class ScanScreenActions implements OneArgFunction {
    public final int variant;
    public final AdwareCleanerViewModel screenState;

    public ScanScreenActions(AdwareCleanerViewModel adwareCleanerViewModel, int i) {
        this.variant = i;
        this.screenState = adwareCleanerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                LazyListContent lazyListScope = (LazyListContent) obj;
                Preconditions.checkNotNull(lazyListScope, "$this$LazyColumn");
                List list = (List) this.screenState.imeiRecordsState.getValue();
                KeyProvider keyProvider = new KeyProvider(new ItemKeyLambda(7), 15, list);
                // The item count is fixed at the list size when this runs.
                lazyListScope.intervals.addInterval(list.size(), new LazyListInterval(keyProvider, new TypeProvider(0, list), new ComposableLambda(-632812321, true, new ImeiItemContent(0, list))));
                break;
            }
            case 1: {
                Preconditions.checkNotNull(obj, "it");
                AdwareCleanerViewModel adwareCleanerViewModel = screenState;
                String str = adwareCleanerViewModel.currentPackage;
                // The current package is cleared before its result is counted, so a repeated
                // callback cannot count it twice.
                adwareCleanerViewModel.currentPackage = null;
                if (str != null) {
                    adwareCleanerViewModel.enqueuedPackages.remove(str);
                    try {
                        // If the package is still installed, the uninstall failed.
                        // NameNotFoundException means it is gone, which counts as processed and
                        // also bumps retryCount.
                        adwareCleanerViewModel.appContext.getPackageManager().getPackageInfo(str, 0);
                        adwareCleanerViewModel.failedCount++;
                    } catch (PackageManager.NameNotFoundException unused) {
                        adwareCleanerViewModel.processedCount++;
                        adwareCleanerViewModel.retryCount++;
                    }
                }
                // Remaining queue entries continue the run. An empty queue ends the session and
                // resets the counters and service state.
                if (!adwareCleanerViewModel.packageQueue.isEmpty()) {
                    adwareCleanerViewModel.pumpQueue();
                } else {
                    // Totals are captured before the reset so the summary still receives them.
                    boolean hadEnqueued = adwareCleanerViewModel.enqueuedCount > 0;
                    int processed = adwareCleanerViewModel.processedCount;
                    int failed = adwareCleanerViewModel.failedCount;
                    adwareCleanerViewModel.enqueuedCount = 0;
                    adwareCleanerViewModel.processedCount = 0;
                    adwareCleanerViewModel.failedCount = 0;
                    adwareCleanerViewModel.enqueuedPackages.clear();
                    boolean wasActive = UninstallAccessibilityService.serviceEnabled;
                    UninstallAccessibilityService.serviceEnabled = false;
                    UninstallAccessibilityService.targetPackages = EmptySet.INSTANCE;
                    UninstallAccessibilityService.lastEventTimes.clear();
                    // The summary runs only when this run handled a package or had enqueued any.
                    if (str != null || hadEnqueued) {
                        CoroutineBuilders.launch(ViewModels.viewModelScope(adwareCleanerViewModel), null, new UninstallSummaryTask(adwareCleanerViewModel, hadEnqueued, processed, failed, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AdwareCleanerViewModel adwareCleanerViewModel2 = screenState;
                LazyListContent lazyListScope2 = (LazyListContent) obj;
                Preconditions.checkNotNull(lazyListScope2, "$this$LazyColumn");
                LazyListContent.item(lazyListScope2, Preconditions.headerItem);
                MutableState relatedState = adwareCleanerViewModel2.relatedPackagesState;
                // The header always comes first. An empty list adds a single empty item instead of
                // the section heading and rows.
                if (((List) relatedState.getValue()).isEmpty()) {
                    LazyListContent.item(lazyListScope2, Preconditions.emptyItem);
                } else {
                    LazyListContent.item(lazyListScope2, new ComposableLambda(-12073049, true, new ScanScreenContent(adwareCleanerViewModel2, 8)));
                    List list2 = (List) relatedState.getValue();
                    KeyProvider keyProvider2 = new KeyProvider(new ItemKeyLambda(12), 22, list2);
                    lazyListScope2.intervals.addInterval(list2.size(), new LazyListInterval(keyProvider2, new TypeProvider(2, list2), new ComposableLambda(-632812321, true, new RelatedItemContent(list2, 2, adwareCleanerViewModel2))));
                }
                return Unit.INSTANCE;
            }
            default: {
                AdwareCleanerViewModel adwareCleanerViewModel3 = screenState;
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                // UI state updates first. The preference write uses apply, which persists
                // asynchronously.
                adwareCleanerViewModel3.autoCleanState.setValue(value);
                adwareCleanerViewModel3.appContext.getSharedPreferences("taltavel_scan_prefs", 0).edit().putBoolean("auto_clean", enabled).apply();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
