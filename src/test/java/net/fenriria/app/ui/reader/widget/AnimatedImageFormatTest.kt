/*
 * Checks that AnimatedImageFormat tells animated WebP from still WebP by the RIFF chunks inside.
 * It does this for files on disk and for a marked stream that it must rewind. chunk and webp build
 * minimal containers in memory, and the test writes them into a temporary directory and asks about
 * each one.
 */
package net.fenriria.app.ui.reader.widget

import java.io.ByteArrayInputStream
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnimatedImageFormatTest {
    /**
     * The chunk length is written little-endian with only its low byte set, so payloads must stay
     * under 256 bytes. payload.size and 1 adds one zero pad byte after an odd-sized payload.
     */
    private fun chunk(type: String, payload: ByteArray): ByteArray =
        type.toByteArray() + byteArrayOf(payload.size.toByte(), 0, 0, 0) + payload + ByteArray(payload.size and 1)

    private fun webp(vararg chunks: ByteArray): ByteArray {
        val body = "WEBP".toByteArray() + chunks.fold(ByteArray(0)) { a, b -> a + b }
        // The RIFF size counts WEBP and all the chunks, again only through its low byte.
        return "RIFF".toByteArray() + byteArrayOf(body.size.toByte(), 0, 0, 0) + body
    }

    @Test fun animatedWebpIsToldByItsChunks() {
        val flagged = webp(chunk("VP8X", byteArrayOf(0x02) + ByteArray(9)))
        val anim = webp(chunk("VP8X", ByteArray(10)), chunk("ANIM", ByteArray(6)))
        val still = webp(chunk("VP8X", ByteArray(10)), chunk("VP8 ", ByteArray(10)))
        val dir = Files.createTempDirectory("webp").toFile()
        assertTrue(AnimatedImageFormat.isAnimatedWebpFromFile(File(dir, "a.webp").apply { writeBytes(flagged) }))
        assertTrue(AnimatedImageFormat.isAnimatedWebpFromFile(File(dir, "b.webp").apply { writeBytes(anim) }))
        assertFalse(AnimatedImageFormat.isAnimatedWebpFromFile(File(dir, "c.webp").apply { writeBytes(still) }))
        // Only files named *.webp are looked at.
        assertFalse(AnimatedImageFormat.isAnimatedWebpFromFile(File(dir, "d.png").apply { writeBytes(flagged) }))
        dir.deleteRecursively()
        // A stream is rewound to its mark after the peek.
        val input = ByteArrayInputStream(anim).apply { mark(anim.size) }
        assertTrue(AnimatedImageFormat.peekAnimatedWebpAndReset(input))
        assertTrue(input.read() == 'R'.code)
    }
}
