/*
 * Gives 7-Zip seekable reads over a content URI by opening it as a read-only file descriptor and
 * working on that descriptor's FileChannel. The channel's position is the stream position that
 * seek sets and read advances. close releases the channel, the stream and the descriptor in that
 * order.
 */
package net.fenriria.app.ui.reader.contentreader.local

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import net.sf.sevenzipjbinding.IInStream
import net.sf.sevenzipjbinding.ISeekableStream
import net.sf.sevenzipjbinding.SevenZipException

/** Random access over a document [uri] for 7-Zip, through its file descriptor's channel. */
class DocumentFileRandomInStream(context: Context, uri: Uri) : IInStream {
    /**
     * Opened in the constructor, so a URI that cannot be opened fails at construction with
     * FileNotFoundException.
     */
    private val descriptor: ParcelFileDescriptor =
        context.contentResolver.openFileDescriptor(uri, "r") ?: throw FileNotFoundException("Cannot open $uri")
    private val input = FileInputStream(descriptor.fileDescriptor)
    private val channel: FileChannel = input.channel

    override fun seek(offset: Long, seekOrigin: Int): Long {
        try {
            // Example: in a 1000-byte file, SEEK_END with offset -10 moves to 990 and returns 990.
            // SEEK_CUR adds the offset to the current position.
            val target = when (seekOrigin) {
                ISeekableStream.SEEK_SET -> offset
                ISeekableStream.SEEK_CUR -> channel.position() + offset
                ISeekableStream.SEEK_END -> channel.size() + offset
                else -> throw SevenZipException("Seek: unknown origin $seekOrigin")
            }
            channel.position(target)
            return target
        } catch (e: java.io.IOException) {
            throw SevenZipException("Seek failed", e)
        }
    }

    override fun read(data: ByteArray): Int {
        try {
            // Reads at most data.size bytes from the current position.
            val n = channel.read(ByteBuffer.wrap(data))
            // 7-Zip reads 0 as the end of the stream.
            return if (n < 0) 0 else n
        } catch (e: java.io.IOException) {
            throw SevenZipException("Read failed", e)
        }
    }

    override fun close() {
        // Each close is wrapped on its own, so one failure does not stop the others.
        runCatching { channel.close() }
        runCatching { input.close() }
        runCatching { descriptor.close() }
    }
}
