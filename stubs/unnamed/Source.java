// Stand-in for okio's Source (library piece the decompiled code calls): a stream of bytes read into a Buffer.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    /** Reads up to byteCount bytes into sink; returns the count read, or -1 at the end. */
    long read(long byteCount, Buffer sink) throws IOException;

    Timeout timeout();
}
