package unnamed;

/** Input shared by the two child tasks a kind 0 PackageUninstallJob launches. */
public interface TaskInput {
}
