package unnamed;

/** Owner shared by the two child tasks a kind 0 PackageUninstallJob launches. */
public interface TaskOwner {
}
