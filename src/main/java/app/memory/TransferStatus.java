/*
 * Two read-only queries: the buffer's size and whether it is closed.
 */
package app.memory;

// The interface that DirectByteBuffer and SharedMemoryBuffer implement, which no version has: written from the
// members they override.
public interface TransferStatus {
    int getSize();

    boolean isClosed();
}
