// Stand-in for Compose foundation's vertical scroll clip layout (library piece the decompiled code calls).
package unnamed;

/** Layout policy of a vertically scrolling container: clip the content to the bounds across the scroll axis. */
public final class VerticalScrollClip {
    public static final VerticalScrollClip POLICY = new VerticalScrollClip();

    private VerticalScrollClip() {
    }
}
