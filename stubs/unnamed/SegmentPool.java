// Stand-in for okio's SegmentPool (library piece the decompiled code calls); this one keeps no segments and lets spent ones be collected.
package unnamed;

public final class SegmentPool {
    private SegmentPool() {
    }

    public static Segment take() {
        return new Segment();
    }

    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("segment is still linked");
        }
    }
}
