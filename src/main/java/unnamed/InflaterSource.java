/*
 * Presents the decompressed form of an upstream byte stream as a Source, inflating straight into
 * the tail segment of the caller's Buffer. read() gives the inflater the readable bytes of the
 * upstream buffer's head segment and inflates. It then skips as many upstream bytes as the
 * inflater consumed, which it tracks in pendingBytes. It loops until bytes come out, the stream
 * ends (-1) or the upstream runs dry early (EOFException). close() ends the inflater and closes
 * the upstream once; a later read() throws IllegalStateException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source
{
    public boolean closed;
    public final Inflater inflater;
    /**
     * Counts the bytes from the last setInput that the inflater has not yet consumed; zero means
     * nothing is pending.
     */
    public int pendingBytes;
    public final BufferedSourceHolder upstream;

    public InflaterSource(BufferedSourceHolder upstream, Inflater inflater)
    {
        this.upstream = upstream;
        this.inflater = inflater;
    }

    @Override // unnamed.Source
    public final Timeout timeout()
    {
        return this.upstream.source.timeout();
    }

    @Override // unnamed.Source
    public final void close() throws IOException
    {
        // A repeated close() returns here, so end() and the upstream close run only once.
        if (this.closed)
        {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.upstream.close();
    }

    @Override // unnamed.Source
    public final long read(long byteCount, Buffer sink)
    {
        try
        {
            Preconditions.checkNotNullParameter(sink, "sink");
            // A zero request returns 0 at once, without touching the inflater or the upstream.
            if (byteCount == 0L)
            {
                return 0L;
            }
            while (!this.closed)
            {
                try
                {
                    Segment tail = sink.writableSegment(1);
                    // Inflate at most byteCount bytes into the free space of the tail segment.
                    int toRead = (int) Math.min(byteCount, Segment.SIZE - tail.limit);
                    // New input is given only once the inflater has used up the last batch, since
                    // setInput replaces any input that was not yet consumed.
                    if (this.inflater.needsInput() && !this.upstream.exhausted())
                    {
                        Segment head = this.upstream.buffer.head;
                        Preconditions.checkNotNull(head);
                        int pos = head.pos;
                        this.pendingBytes = head.limit - pos;
                        this.inflater.setInput(head.data, pos, this.pendingBytes);
                    }
                    int inflated = this.inflater.inflate(tail.data, tail.limit, toRead);
                    int pending = this.pendingBytes;
                    if (pending != 0)
                    {
                        // Drop the input bytes the inflater has consumed from the upstream buffer.
                        int consumed = pending - this.inflater.getRemaining();
                        // Example: a head segment with 100 readable bytes is set as input; if
                        // getRemaining() is 40 after inflate, 60 bytes are skipped upstream and
                        // pendingBytes becomes 40, so the next pass goes on without a new
                        // setInput.
                        this.pendingBytes -= consumed;
                        this.upstream.skip(consumed);
                    }
                    long result;
                    if (inflated > 0)
                    {
                        tail.limit += inflated;
                        sink.size += inflated;
                        result = inflated;
                    }
                    else
                    {
                        if (tail.pos == tail.limit)
                        {
                            // The tail segment stayed empty; return it to the pool.
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        result = 0L;
                    }
                    if (result > 0L)
                    {
                        return result;
                    }
                }
                catch (DataFormatException e)
                {
                    throw new IOException(e);
                }
                // No output came out: a finished stream, or one that needs a preset dictionary,
                // ends with -1; otherwise more input is needed, and an exhausted upstream at this
                // point means the compressed data was cut short.
                if (!this.inflater.finished() && !this.inflater.needsDictionary())
                {
                    if (this.upstream.exhausted())
                    {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                return -1L;
            }
            throw new IllegalStateException("closed");
        }
        catch (Throwable thrown)
        {
            // Every failure, including the IOException that wraps a DataFormatException, is
            // rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, as read() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
