/*
 * invoke calls create to build a fresh instance bound to the given scope and then runs
 * invokeSuspend on it. Kinds 0 and 1 keep the scope in receiver, while kind 2 keeps its shell
 * runner there. Kind 1 reads and clears the view model's pending package state.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * Coroutine body selected by {@code kind}: 0 launches two child tasks, 1 opens the system uninstall
 * dialog for the pending package, 2 builds and runs a shell command.
 */
public final class PackageUninstallJob extends SuspendLambda implements Function2 {
    public final int kind;
    /**
     * Holds the coroutine scope for kinds 0 and 1 but the ShellRunner for kind 2, which is why it
     * is not final.
     */
    public Object receiver;
    public final Object first;
    public final Object second;

    /**
     * This constructor always builds kind 2.
     */
    public PackageUninstallJob(ShellRunner shellRunner, ShellCommand command, String packageName, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.receiver = shellRunner;
        this.first = command;
        this.second = packageName;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                PackageUninstallJob job = new PackageUninstallJob((TaskOwner) this.first, (TaskInput) this.second, continuation, 0);
                // The scope is set after construction because the four-argument constructor does
                // not take it.
                job.receiver = scope;
                return job;
            }
            case 1: {
                PackageUninstallJob job = new PackageUninstallJob((AdwareCleanerViewModel) this.first, (ActivityLauncher) this.second, continuation, 1);
                job.receiver = scope;
                return job;
            }
            default:
                // Kind 2 copies its runner, command and package name; the scope argument is not
                // used.
                return new PackageUninstallJob((ShellRunner) this.receiver, (ShellCommand) this.first, (String) this.second, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.kind) {
            case 0:
                return ((PackageUninstallJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                ((PackageUninstallJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                return ((PackageUninstallJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                TaskOwner owner = (TaskOwner) this.first;
                TaskInput input = (TaskInput) this.second;
                // Both children share the owner and input and run in the same scope; only the
                // second launch's Job is returned.
                BuildersKt.launch(coroutineScope, null, new ChildTask(owner, input, null, 1), 1);
                return BuildersKt.launch(coroutineScope, null, new ChildTask(owner, input, null, 2), 1);
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                MutableState state = ((AdwareCleanerViewModel) this.first).pendingPackageState;
                String packageName = (String) state.getValue();
                // A null or blank package name does nothing and leaves the state as it is.
                if (packageName != null && !StringUtils.isBlank(packageName)) {
                    // For example, "com.example.app" gives the URI "package:com.example.app".
                    Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:".concat(packageName)));
                    ActivityLauncher launcher = (ActivityLauncher) this.second;
                    try {
                        launcher.startActivity(intent);
                    } catch (Throwable th) {
                        ResultKt.reportFailure(th);
                    }
                    // The pending package is cleared after every launch attempt, so a later run
                    // finds null and does nothing.
                    state.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                ShellRunner shellRunner = (ShellRunner) this.receiver;
                ShellCommand command = (ShellCommand) this.first;
                String packageName = (String) this.second;
                String commandLine;
                // Maps the command's ordinal to a fixed command line. Ordinals 6 to 9 append the
                // package name passed through ShellRunner.escape, and the rest ignore it. An
                // ordinal outside 0 to 9 throws NoMatchingBranchException.
                switch (command.ordinal()) {
                    case 0:
                        commandLine = "id";
                        break;
                    case 1:
                        commandLine = "pm list packages";
                        break;
                    case 2:
                        commandLine = "pm list packages -f -i";
                        break;
                    case 3:
                        commandLine = "dumpsys window windows";
                        break;
                    case 4:
                        commandLine = "dumpsys notification --noredact";
                        break;
                    case 5:
                        commandLine = "dumpsys usagestats events";
                        break;
                    case 6:
                        commandLine = "am force-stop ".concat(ShellRunner.escape(packageName));
                        break;
                    case 7:
                        // For package p this gives "appops set ", the escaped p, then "
                        // SYSTEM_ALERT_WINDOW deny".
                        commandLine = "appops set " + ShellRunner.escape(packageName) + " SYSTEM_ALERT_WINDOW deny";
                        break;
                    case 8:
                        commandLine = "pm disable-user --user 0 ".concat(ShellRunner.escape(packageName));
                        break;
                    case 9:
                        commandLine = "pm uninstall --user 0 ".concat(ShellRunner.escape(packageName));
                        break;
                    default:
                        throw new NoMatchingBranchException();
                }
                // The runner's result becomes the coroutine's result.
                return ShellRunner.run(shellRunner, commandLine);
            }
        }
    }

    /**
     * General constructor for kinds 0 and 1; receiver stays null until create sets it.
     */
    public PackageUninstallJob(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
