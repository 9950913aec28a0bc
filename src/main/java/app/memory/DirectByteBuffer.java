/*
 * Wraps a direct ByteBuffer of fixed size. close drops the buffer reference and isClosed reports
 * that, both under the object's lock, while getSize keeps returning the original size after
 * closing.
 */
package app.memory;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class DirectByteBuffer implements TransferStatus, Closeable {
    public ByteBuffer buffer;
    public final int size;

    public DirectByteBuffer(int size) {
        this.buffer = ByteBuffer.allocateDirect(size);
        this.size = size;
        System.identityHashCode(this);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final synchronized boolean isClosed() {
        return this.buffer == null;
    }

    @Override
    public final synchronized void close() {
        this.buffer = null;
    }
}
