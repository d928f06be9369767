/*
 * Interface extending StateSource with an accessor that returns the current ProvidedState.
 */
package unnamed;

public interface StateProvider extends StateSource {
    ProvidedState getState();
}
