/*
 * Integer arithmetic for splitting a read into fixed-size blocks. clampedReadLength trims a
 * request to the end of the file. blockSpan gives the inclusive block indices of the trimmed
 * range. blockLengthAtIndex gives each block's byte count, which is shorter for the final block.
 * blockSpan requires a positive length, so a zero from clampedReadLength must be handled before
 * calling it.
 */
package net.fenriria.network

import kotlin.ranges.LongRange

/** Pure helpers for block-based pread chunking. */
internal object BlockPreadMath {
    const val DEFAULT_BLOCK_SIZE = 131072

    fun clampedReadLength(
        offset: Long,
        length: Int,
        fileSize: Long,
    ): Int {
        if (length <= 0 || offset < 0L || offset >= fileSize) return 0
        return minOf(length.toLong(), fileSize - offset).toInt()
    }

    fun blockSpan(
        offset: Long,
        readLen: Int,
        blockSize: Long,
    ): LongRange {
        require(readLen > 0)
        val startIdx = offset / blockSize
        // The index of the last byte read decides the end block. For example, offset 100000,
        // readLen 100000 and blockSize 131072 give 0..1, because byte 199999 falls in block 1.
        val endIdx = ((offset + readLen - 1L) / blockSize)
        return startIdx..endIdx
    }

    fun blockLengthAtIndex(
        blockIndex: Long,
        fileSize: Long,
        blockSize: Long,
    ): Int {
        val blockStart = blockIndex * blockSize
        if (blockStart < 0L || blockStart >= fileSize) return 0
        return minOf(blockSize, fileSize - blockStart).toInt()
    }

    fun coerceBlockSize(requested: Int): Int =
        requested
            .coerceAtLeast(MIN_BLOCK_SIZE)
            .coerceAtMost(MAX_BLOCK_SIZE)

    private const val MIN_BLOCK_SIZE = 4096
    private const val MAX_BLOCK_SIZE = 16 * 1024 * 1024
}
