package app.crypto.counter;

import app.error.AppException;

/**
 * The offset comes before the buffer, unlike the common buffer, offset, length order.
 */
public interface StreamCipher {
    /**
     * Apply the stream cipher to {@code len} bytes from offset {@code inOff} in
     * {@code inBuf}. Ciphertext is always the same length as plaintext, so {@code len} is
     * also the return value.
     */
    int processBytes(int inOff, byte[] inBuf, int len) throws AppException;
}
