package unnamed;

public abstract class FlowConstants {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = 0;
        // The property defaults to 16, with an accepted range of 1 to Integer.MAX_VALUE.
        SystemProps.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
