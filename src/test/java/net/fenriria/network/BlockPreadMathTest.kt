/*
 * Checks BlockPreadMath with small worked cases: reads are clipped at the file's end, spans cover
 * every block a read touches, the last block may be short, and block sizes are raised to at least
 * 4096.
 */
package net.fenriria.network

import org.junit.Assert.assertEquals
import org.junit.Test

class BlockPreadMathTest {
    @Test
    fun readsAreClippedToTheFileAndSpanInclusiveBlocks() {
        assertEquals(10, BlockPreadMath.clampedReadLength(90, 20, 100))
        assertEquals(0, BlockPreadMath.clampedReadLength(100, 20, 100))
        // Bytes 131000 up to 131199 cross the block edge at 131072, so blocks 0 and 1 are both
        // read.
        assertEquals(0L..1L, BlockPreadMath.blockSpan(131000, 200, 131072))
        assertEquals(100 - 64, BlockPreadMath.blockLengthAtIndex(1, 100, 64))
        assertEquals(0, BlockPreadMath.blockLengthAtIndex(2, 100, 64))
        assertEquals(4096, BlockPreadMath.coerceBlockSize(1))
    }
}
