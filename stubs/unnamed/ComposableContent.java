// Stand-in for Compose's ComposableLambdaImpl (library piece the decompiled code calls): composable content wrapped with its group key.
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Composable content: block is invoked with the arguments given, the composer and the changed flags
 * last, inside a restart group keyed by key. A block that takes fewer arguments than given (content
 * without a receiver) gets the last ones. ComposableLambda is the same thing as other call sites name it.
 */
public class ComposableContent implements Function2, Function3, Function4 {
    public final int key;
    public final boolean tracked;
    private Object block;

    public ComposableContent(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** The block of a remembered lambda is replaced by the one of the current pass. */
    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return call(new Object[] {composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return call(new Object[] {p1, composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return call(new Object[] {p1, p2, composer, changed});
    }

    private Object call(Object[] args) {
        Composer composer = ((Composer) args[args.length - 2]).startRestartGroup(key);
        Object result = invokeBlock(block, args);
        composer.endRestartGroup().updateScope((Function2) (nextComposer, nextChanged) -> {
            Object[] again = args.clone();
            again[again.length - 2] = nextComposer;
            return call(again);
        });
        return result;
    }

    private static Object invokeBlock(Object block, Object[] args) {
        switch (args.length) {
            case 2:
                if (block instanceof Function2) {
                    return ((Function2) block).invoke(args[0], args[1]);
                }
                break;
            case 3:
                if (block instanceof Function3) {
                    return ((Function3) block).invoke(args[0], args[1], args[2]);
                }
                if (block instanceof Function3) {
                    return ((Function3) block).invoke(args[0], args[1], args[2]);
                }
                break;
            case 4:
                if (block instanceof Function4) {
                    return ((Function4) block).invoke(args[0], args[1], args[2], args[3]);
                }
                break;
            default:
                break;
        }
        if (args.length > 2) {
            return invokeBlock(block, Arrays.copyOfRange(args, 1, args.length));
        }
        throw new IllegalArgumentException("Composable content takes no (composer, changed): " + block);
    }
}
