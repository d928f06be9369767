// Stand-in for okio's Buffer (library piece the decompiled code calls): bytes held in a circular list of segments.
package unnamed;

public final class Buffer {
    public Segment head;
    public long size;

    /** The tail segment with room for at least minimumCapacity bytes, appending a new one when needed. */
    public Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            Segment segment = SegmentPool.take();
            segment.next = segment;
            segment.prev = segment;
            head = segment;
            return segment;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            Segment segment = SegmentPool.take();
            segment.prev = tail;
            segment.next = head;
            tail.next = segment;
            head.prev = segment;
            tail = segment;
        }
        return tail;
    }

    /** Drops byteCount bytes from the front (at most size). */
    public void skip(long byteCount) {
        while (byteCount > 0 && head != null) {
            int count = (int) Math.min(byteCount, head.limit - head.pos);
            size -= count;
            byteCount -= count;
            head.pos += count;
            if (head.pos == head.limit) {
                Segment spent = head;
                head = spent.pop();
                SegmentPool.recycle(spent);
            }
        }
    }
}
