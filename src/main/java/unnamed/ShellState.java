package unnamed;

/**
 * Shared state of the root shell runner, reached through ShellRunner.state.
 */
public final class ShellState {
}
