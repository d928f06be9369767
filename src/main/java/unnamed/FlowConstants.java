/*
 * Reads the default flow concurrency from a system property once at class load, passing a default
 * of 16 and bounds of 1 to Integer.MAX_VALUE.
 */
package unnamed;

public abstract class FlowConstants {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = SystemProps.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
