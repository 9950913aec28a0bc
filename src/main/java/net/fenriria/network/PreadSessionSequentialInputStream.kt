/*
 * Presents a PreadSession as a forward-only InputStream with its own offset. A zero-byte pread
 * becomes end of stream and a negative one becomes an IOException.
 */
package net.fenriria.network

import java.io.IOException
import java.io.InputStream

/**
 * [InputStream] view over [PreadSession] for sequential consumers.
 */
internal class PreadSessionSequentialInputStream(
    private val session: PreadSession,
) : InputStream() {
    private var position: Long = 0L

    @Throws(IOException::class)
    override fun read(): Int {
        val one = ByteArray(1)
        val n = session.pread(one, position, 1)
        if (n < 0) throw IOException("PreadSession read failed")
        if (n == 0) return -1
        position += 1
        return one[0].toInt() and 0xFF
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) return 0
        if (off < 0 || len < 0 || off + len > b.size) {
            throw IndexOutOfBoundsException()
        }
        // pread writes into a fresh array of len bytes starting at index 0, and only the n bytes
        // returned are copied into b at off.
        val tmp = ByteArray(len)
        val n = session.pread(tmp, position, len)
        if (n < 0) throw IOException("PreadSession read failed")
        if (n == 0) return -1
        tmp.copyInto(b, off, 0, n)
        position += n.toLong()
        return n
    }
}
