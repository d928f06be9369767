/*
 * One-argument callback for the scan screen. The variant chooses the behaviour: 0 fills a lazy
 * list with IMEI records, 1 finishes one uninstall step, 2 builds the related-packages list, and
 * any other value saves the auto-clean toggle. Every state it reads or writes belongs to the view
 * model.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.taltavel.adwarecleaner.service.UninstallAccessibilityService;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ScanScreenActions implements OneArgFunction {
    public final int variant;
    public final AdwareCleanerViewModel viewModel;

    public ScanScreenActions(AdwareCleanerViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                LazyListContent lazyListScope = (LazyListContent) obj;
                Preconditions.checkNotNull(lazyListScope, "$this$LazyColumn");
                // The list is read once, so the item count and the item content come from the same
                // snapshot.
                List list = (List) this.viewModel.imeiRecordsState.getValue();
                KeyProvider keyProvider = new KeyProvider(new ItemKeyLambda(7), 15, list);
                lazyListScope.intervals.addInterval(list.size(), new LazyListInterval(keyProvider, new TypeProvider(0, list), new ComposableLambda(-632812321, true, new ImeiItemContent(0, list))));
                break;
            }
            case 1: {
                Preconditions.checkNotNull(obj, "it");
                String packageName = viewModel.currentPackage;
                // currentPackage is cleared before the check, so a repeated call for the same step
                // cannot count it twice.
                viewModel.currentPackage = null;
                if (packageName != null) {
                    viewModel.enqueuedPackages.remove(packageName);
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent.
                        // Success means the app is still installed, so the step counts as failed.
                        viewModel.appContext.getPackageManager().getPackageInfo(packageName, 0);
                        viewModel.failedCount++;
                    } catch (PackageManager.NameNotFoundException unused) {
                        viewModel.processedCount++;
                        viewModel.retryCount++;
                    }
                }
                // While packages remain queued, the next one is started. Otherwise the run is
                // wrapped up.
                if (!viewModel.packageQueue.isEmpty()) {
                    viewModel.pumpQueue();
                } else {
                    // The counters are copied before being reset to zero. For example, processed 3
                    // and failed 1 still reach the summary task as 3 and 1.
                    boolean hadEnqueued = viewModel.enqueuedCount > 0;
                    int processed = viewModel.processedCount;
                    int failed = viewModel.failedCount;
                    viewModel.enqueuedCount = 0;
                    viewModel.processedCount = 0;
                    viewModel.failedCount = 0;
                    viewModel.enqueuedPackages.clear();
                    boolean wasActive = UninstallAccessibilityService.serviceEnabled;
                    // The accessibility service's static state is reset: it is disabled and its
                    // targets and event times are cleared.
                    UninstallAccessibilityService.serviceEnabled = false;
                    UninstallAccessibilityService.targetPackages = EmptySet.INSTANCE;
                    UninstallAccessibilityService.lastEventTimes.clear();
                    // The summary is launched only if a package just finished or something had
                    // been enqueued. Otherwise nothing is reported.
                    if (packageName != null || hadEnqueued) {
                        CoroutineBuilders.launch(ViewModels.viewModelScope(viewModel), null, new UninstallSummaryTask(viewModel, hadEnqueued, processed, failed, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyListContent lazyListScope = (LazyListContent) obj;
                Preconditions.checkNotNull(lazyListScope, "$this$LazyColumn");
                LazyListContent.item(lazyListScope, Preconditions.headerItem);
                MutableState relatedState = viewModel.relatedPackagesState;
                // The header is always added first. An empty related list then shows a placeholder
                // item instead of the section heading and rows.
                if (((List) relatedState.getValue()).isEmpty()) {
                    LazyListContent.item(lazyListScope, Preconditions.emptyItem);
                } else {
                    LazyListContent.item(lazyListScope, new ComposableLambda(-12073049, true, new ScanScreenContent(viewModel, 8)));
                    List list = (List) relatedState.getValue();
                    KeyProvider keyProvider = new KeyProvider(new ItemKeyLambda(12), 22, list);
                    lazyListScope.intervals.addInterval(list.size(), new LazyListInterval(keyProvider, new TypeProvider(2, list), new ComposableLambda(-632812321, true, new RelatedItemContent(list, 2, viewModel))));
                }
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be a Boolean, and a null argument throws NullPointerException
                // on unboxing.
                Boolean value = (Boolean) obj;
                boolean enabled = value;
                // The state is updated first, and apply then writes the preference asynchronously.
                viewModel.autoCleanState.setValue(value);
                viewModel.appContext.getSharedPreferences("taltavel_scan_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_clean", enabled).apply();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
