package net.fenriria.app.ui.reader.widget

import java.io.File
import java.io.InputStream
import java.util.Locale

/** Tells GIF and animated WebP pages apart from still ones, by name and by the WebP header. */
object AnimatedImageFormat {
    fun isGifFileName(fileName: String): Boolean = fileName.lowercase(Locale.ROOT).endsWith(".gif")

    fun isWebpFileName(fileName: String): Boolean = fileName.lowercase(Locale.ROOT).endsWith(".webp")

    fun isAnimatedWebpFromFile(file: File): Boolean =
        runCatching { file.inputStream().use { isAnimatedWebp(it) } }.getOrDefault(false)

    /** Reads the header of [input] (marked by the caller) and rewinds it to the mark. */
    fun peekAnimatedWebpAndReset(input: InputStream): Boolean =
        try {
            isAnimatedWebp(input)
        } finally {
            input.reset()
        }

    /** An extended WebP ("RIFF....WEBPVP8X") whose flags carry the animation bit. */
    private fun isAnimatedWebp(input: InputStream): Boolean {
        val header = ByteArray(21)
        var read = 0
        while (read < header.size) {
            val n = input.read(header, read, header.size - read)
            if (n < 0) break
            read += n
        }
        if (read < header.size) return false
        val text = String(header, 0, 16, Charsets.US_ASCII)
        return text.startsWith("RIFF") && text.substring(8, 16) == "WEBPVP8X" && (header[20].toInt() and 0x02) != 0
    }
}
