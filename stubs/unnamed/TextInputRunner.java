// Stand-in for Compose's text-input session function (library piece the decompiled code calls).
package unnamed;

public final class TextInputRunner {
    private TextInputRunner() {
    }

    /** The compiled suspend function; no platform input session is kept, so it completes at once. */
    public static Object run(Object owner, Object request, long timeout, Object focus, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
