package unnamed;

/**
 * Root shell commands; PackageUninstallJob picks the command line by ordinal, so the order matters.
 */
public enum ShellCommand {
    ID,
    LIST_PACKAGES,
    LIST_PACKAGES_WITH_INSTALLER,
    DUMP_WINDOWS,
    DUMP_NOTIFICATIONS,
    DUMP_USAGE_EVENTS,
    FORCE_STOP,
    DENY_OVERLAY,
    DISABLE_FOR_USER,
    UNINSTALL_FOR_USER
}
