// Stand-in for Compose's ComposableLambdaImpl as other call sites name it (library piece the decompiled code calls).
package unnamed;

/** ComposableContent: content wrapped with its group key. */
public class ComposableLambda extends ComposableContent {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
