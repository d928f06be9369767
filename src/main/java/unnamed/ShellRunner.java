package unnamed;

/**
 * Runs one command line in a RootShell (PackageUninstallJob kind 2 builds the line from a ShellCommand).
 */
public final class ShellRunner {
    public static final ShellState state = new ShellState();

    public final RootShell shell;

    public ShellRunner(RootShell shell) {
        this.shell = shell;
    }

    /**
     * Quotes s as one shell word: wrapped in single quotes, each ' written as '\''.
     */
    public static String escape(String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }

    /**
     * Runs commandLine in shellRunner's root shell: its standard output, or null when the shell does
     * not start or the command exits with a non-zero code. It blocks the calling thread.
     */
    public static String run(ShellRunner shellRunner, String commandLine) {
        return shellRunner.shell.run(commandLine);
    }
}
