/*
 * Serves objects from one static SynchronizedPool built with 4, which every instance of this class
 * shares.
 */
package app.common;

import app.pool.ObjectPool;
import app.task.SynchronizedPool;

import java.nio.ByteBuffer;

// Byte buffer pool
public final class ByteBufferPool implements ObjectPool {
    public static final SynchronizedPool buffers = new SynchronizedPool(4);

    @Override
    public final boolean validate(Object object) {
        // The cast makes any non-ByteBuffer object throw ClassCastException; a ByteBuffer or null
        // passes and is always reported valid.
        ByteBuffer buffer = (ByteBuffer) object;
        return true;
    }

    @Override
    public final Object acquire() {
        return buffers.get();
    }
}
