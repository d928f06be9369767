package unnamed;

/**
 * Runs one command line in the root shell.
 */
public final class ShellRunner {
    public static final ShellState state = new ShellState();

    /**
     * Quotes s as one shell word: wrapped in single quotes, each ' written as '\''.
     */
    public static String escape(String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }

    public static Object run(ShellRunner shellRunner, String commandLine) {
        throw new UnsupportedOperationException("Scan: installed apps, rules, usage-stats and root evidence, rounds, report");
    }
}
