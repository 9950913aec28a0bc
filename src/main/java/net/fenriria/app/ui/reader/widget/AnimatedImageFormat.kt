/*
 * Decides whether an image page animates. GIF is decided by file extension, and WebP by scanning
 * the RIFF chunks at the head of the data. The file path and the stream path both hand at most
 * HEAD_LIMIT bytes to hasAnimatedWebpChunks, so only chunks inside that window count.
 */
package net.fenriria.app.ui.reader.widget

import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.Locale

/** Tells GIF and animated WebP pages apart from still ones, by name and by the WebP chunks. */
object AnimatedImageFormat {
    /**
     * Lowercased with Locale.ROOT, so PAGE.GIF matches on any device locale.
     */
    fun isGifFileName(fileName: String): Boolean = fileName.lowercase(Locale.ROOT).endsWith(".gif")

    fun isWebpFileName(fileName: String): Boolean = fileName.lowercase(Locale.ROOT).endsWith(".webp")

    /** Scans up to the first 256 KiB of a file named *.webp. */
    fun isAnimatedWebpFromFile(file: File): Boolean {
        if (!isWebpFileName(file.name)) return false
        // A file shorter than the limit is read whole.
        val length = file.length().coerceAtMost(HEAD_LIMIT.toLong()).toInt()
        if (length < 21) return false
        val bytes = ByteArray(length)
        RandomAccessFile(file, "r").use { it.readFully(bytes) }
        return hasAnimatedWebpChunks(length, bytes)
    }

    /** Scans what one read of up to 256 KiB of [input] (marked by the caller) gives, then rewinds it to the mark. */
    fun peekAnimatedWebpAndReset(input: InputStream): Boolean {
        val head = ByteArray(HEAD_LIMIT)
        // One read may return fewer bytes than are available; only what it returns is scanned. The
        // caller's mark must survive this read for reset to rewind.
        val read = input.read(head)
        input.reset()
        // An empty stream reads -1 and gives false.
        return read > 0 && hasAnimatedWebpChunks(read, head)
    }

    private const val HEAD_LIMIT = 256 * 1024

    /**
     * A RIFF/WEBP header whose chunks, within the first [count] bytes, hold a VP8X with the
     * animation flag, an ANIM or an ANMF chunk. A chunk running past [count] ends the scan.
     */
    private fun hasAnimatedWebpChunks(count: Int, bytes: ByteArray): Boolean {
        if (count < 21) return false
        if (String(bytes, 0, 4, Charsets.US_ASCII) != "RIFF" || String(bytes, 8, 4, Charsets.US_ASCII) != "WEBP") return false
        var offset = 12
        while (offset + 8 <= count) {
            val type = String(bytes, offset, 4, Charsets.US_ASCII)
            // Example: a VP8X chunk of size 10 at offset 12 has its payload at 20, and the next
            // chunk starts at 30.
            val payload = offset + 8
            // Sizes are little-endian 32-bit, so a size with the top bit set turns negative and
            // ends the scan.
            val size = (bytes[offset + 4].toInt() and 0xff) or ((bytes[offset + 5].toInt() and 0xff) shl 8) or
                ((bytes[offset + 6].toInt() and 0xff) shl 16) or ((bytes[offset + 7].toInt() and 0xff) shl 24)
            if (size < 0 || payload + size > count) return false
            val animated = if (type == "VP8X" && size >= 1) (bytes[payload].toInt() and 0x02) != 0
            else (type == "ANIM" && size >= 6) || (type == "ANMF" && size >= 16)
            if (animated) return true
            // Chunks are padded to an even size.
            offset = payload + size + (size and 1)
        }
        return false
    }
}
