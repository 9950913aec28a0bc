/*
 * Exposes a PreadSession as a read-only seekable channel that keeps its own position. read copies
 * bytes from session.pread at that position into the caller's buffer through a fixed scratch array
 * and advances position by the count read. write and truncate always throw
 * NonWritableChannelException, and read, position and size throw ClosedChannelException after
 * close.
 */
package app.source;

import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.SeekableByteChannel;

import net.fenriria.network.PreadSession;

/**
 * Read-only {@link SeekableByteChannel} over a {@link PreadSession}.
 */
public final class PreadChannel implements SeekableByteChannel {

    public final PreadSession session;
    public boolean open = true;
    public long position;
    /**
     * Scratch array reused by every read, so one pread call fetches at most 65536 bytes.
     */
    public final byte[] buffer = new byte[65536];

    public PreadChannel(PreadSession session) {
        this.session = session;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void close() {
        // Only marks the channel closed; the session is left untouched.
        open = false;
    }

    @Override
    public int read(ByteBuffer dst) throws ClosedChannelException {
        if (!open) {
            throw new ClosedChannelException();
        }
        if (!dst.hasRemaining()) {
            return 0;
        }
        // At or past the end, including a position set beyond size, read reports -1.
        if (session.getSize() - position <= 0L) {
            return -1;
        }
        int total = 0;
        while (dst.hasRemaining()) {
            // The chunk is the smallest of dst's room, 65536 and the bytes left. Reading size
            // 100000 from position 0 into a 200000-byte buffer fetches 65536, then 34464, then
            // stops.
            int toRead = (int) Math.min(dst.remaining(),
                    Math.min((long) buffer.length, session.getSize() - position));
            if (toRead <= 0) {
                break;
            }
            int n = session.pread(buffer, position, toRead);
            // A pread returning 0 or less ends the loop early, keeping what was read so far.
            if (n <= 0) {
                break;
            }
            dst.put(buffer, 0, n);
            position += n;
            total += n;
        }
        // -1 is also returned when the first pread yields nothing, even though position is still
        // below size.
        if (total == 0) {
            return -1;
        }
        return total;
    }

    @Override
    public int write(ByteBuffer src) {
        throw new NonWritableChannelException();
    }

    @Override
    public long position() throws ClosedChannelException {
        if (!open) {
            throw new ClosedChannelException();
        }
        return position;
    }

    @Override
    public SeekableByteChannel position(long newPosition) throws ClosedChannelException {
        if (!open) {
            throw new ClosedChannelException();
        }
        // Positions past size are accepted; later reads then return -1.
        if (newPosition < 0) {
            throw new IllegalArgumentException("negative position: " + newPosition);
        }
        position = newPosition;
        return this;
    }

    @Override
    public long size() throws ClosedChannelException {
        if (!open) {
            throw new ClosedChannelException();
        }
        return session.getSize();
    }

    @Override
    public SeekableByteChannel truncate(long size) {
        throw new NonWritableChannelException();
    }
}
