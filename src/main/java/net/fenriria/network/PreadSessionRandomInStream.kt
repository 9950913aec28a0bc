/*
 * Adapts a PreadSession to 7-Zip-JBinding's seekable input interface by keeping a read position
 * that seek moves and each read advances by the bytes returned.
 */
package net.fenriria.network

import net.sf.sevenzipjbinding.IInStream
import net.sf.sevenzipjbinding.ISeekableStream
import net.sf.sevenzipjbinding.SevenZipException

/**
 * [IInStream] adapter over a [PreadSession].
 */
internal class PreadSessionRandomInStream(
    private val session: PreadSession,
    private val streamSize: Long,
) : IInStream {

    private var position: Long = 0L

    @Throws(SevenZipException::class)
    override fun seek(offset: Long, seekOrigin: Int): Long {
        val base = when (seekOrigin) {
            ISeekableStream.SEEK_SET -> 0L
            ISeekableStream.SEEK_CUR -> position
            ISeekableStream.SEEK_END -> streamSize
            else -> throw SevenZipException("Unknown seek origin: $seekOrigin")
        }
        val newPos = base + offset
        // Targets outside 0..streamSize are clamped, not rejected; SEEK_END with offset 10 lands
        // on streamSize.
        position = newPos.coerceIn(0L, streamSize)
        return position
    }

    @Throws(SevenZipException::class)
    override fun read(bytes: ByteArray): Int {
        // Reads are capped at the bytes left, so at the end 0 is returned to signal that no data
        // remains.
        val len = minOf(bytes.size.toLong(), streamSize - position).toInt()
        if (len <= 0) return 0
        val n = session.pread(bytes, position, len)
        if (n < 0) throw SevenZipException("PreadSession random read failed at offset=$position")
        position += n.toLong()
        return n
    }

    override fun close() {}
}
