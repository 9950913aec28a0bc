/*
 * Pairs an Android SharedMemory region with its mapped ByteBuffer; isClosed is true once either of
 * them is null. close does nothing if already closed; otherwise it closes the region, unmaps the
 * buffer, and then nulls both, all under the object's lock.
 */
package app.memory;

import android.os.SharedMemory;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class SharedMemoryBuffer implements TransferStatus, Closeable {
    public SharedMemory sharedMemory;
    public ByteBuffer buffer;

    @Override
    public final int getSize() {
        return this.sharedMemory.getSize();
    }

    @Override
    public final synchronized boolean isClosed() {
        return this.buffer == null || this.sharedMemory == null;
    }

    @Override
    public final synchronized void close() {
        if (!this.isClosed()) {
            if (this.sharedMemory != null) {
                this.sharedMemory.close();
            }

            if (this.buffer != null) {
                SharedMemory.unmap(this.buffer);
            }

            this.buffer = null;
            this.sharedMemory = null;
        }

    }
}
