// Stand-in for Compose foundation's horizontal scroll clip layout (library piece the decompiled code calls).
package unnamed;

/** Layout policy of a horizontally scrolling container: clip the content to the bounds across the scroll axis. */
public final class HorizontalScrollClip {
    public static final HorizontalScrollClip POLICY = new HorizontalScrollClip();

    private HorizontalScrollClip() {
    }
}
