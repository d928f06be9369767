// Stand-in for okio's RealBufferedSource (library piece the decompiled code calls): a Source read through a Buffer.
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class BufferedSourceHolder {
    public final Source source;
    public final Buffer buffer = new Buffer();

    public BufferedSourceHolder(Source source) {
        this.source = source;
    }

    /** Whether no byte is buffered and the source has none left. */
    public boolean exhausted() throws IOException {
        return buffer.size == 0 && source.read(Segment.SIZE, buffer) == -1;
    }

    public void skip(long byteCount) throws IOException {
        while (byteCount > 0) {
            if (buffer.size == 0 && source.read(Segment.SIZE, buffer) == -1) {
                throw new EOFException();
            }
            long count = Math.min(byteCount, buffer.size);
            buffer.skip(count);
            byteCount -= count;
        }
    }

    public void close() throws IOException {
        source.close();
    }
}
