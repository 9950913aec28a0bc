package net.fenriria.network

/**
 * Random-access read session over a file of [size] bytes.
 */
interface PreadSession : AutoCloseable {
    val size: Long
    /**
     * Callers treat a negative result as failure and 0 as no more data.
     */
    fun pread(buffer: ByteArray, fileOffset: Long, length: Int): Int
}
