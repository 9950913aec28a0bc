package net.fenriria.network

import java.io.IOException

/**
 * Persistent store of fixed-size blocks: [blockSize] bytes per block, except that the last one may be shorter.
 */
interface PreadBlockStore : AutoCloseable {
    val fileSize: Long
    val blockSize: Long

    /**
     * Ceiling division: fileSize 10 with blockSize 4 gives 3 blocks, the last holding 2 bytes.
     * fileSize 0 gives 0.
     */
    fun blockCount(): Long = (fileSize + blockSize - 1) / blockSize

    fun isBlockCached(blockIndex: Long): Boolean

    /**
     * @param expectedLength length from [BlockPreadMath.blockLengthAtIndex]; returns null on I/O error or size mismatch.
     */
    fun readBlock(blockIndex: Long, expectedLength: Int): ByteArray?

    /** [data] length must equal the length implied by [blockIndex] and [fileSize]/[blockSize]. */
    @Throws(IOException::class)
    fun writeBlock(blockIndex: Long, data: ByteArray)

    @Throws(IOException::class)
    override fun close()
}
