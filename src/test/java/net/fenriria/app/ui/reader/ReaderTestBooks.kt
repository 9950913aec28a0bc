/*
 * Writes small test books into files: PNG pages packed as zip, password zip, 7z and RAR4 archives,
 * plus PDFs of empty pages. pages names each PNG and gives it a width of 10 plus its index, so
 * decoding a page's width tells which entry it came from. zip, passwordZip and sevenZip use
 * java.util.zip, zip4j and Commons Compress. rar4 writes its blocks by hand, with block adding
 * each header's CRC, and pdf uses PDFBox. Every builder writes the entries in the order given and
 * returns the file it wrote.
 */
package net.fenriria.app.ui.reader

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.commons.compress.archivers.sevenz.SevenZMethod
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle

/** Small books made by the tests: images of distinct sizes, packed as zip, 7z, RAR4 and PDF. */
object ReaderTestBooks {
    /** Entry name to a PNG whose width tells it apart. */
    fun pages(vararg names: String): List<Pair<String, ByteArray>> =
        names.mapIndexed { i, name -> name to png(10 + i, 20) }

    /**
     * Fills the image with one colour whose red is 40 * width % 255; for example width 10 gives
     * 145 and width 12 gives 225, while green and blue stay fixed.
     */
    fun png(width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(40 * width % 255, 90, 160)
        g.fillRect(0, 0, width, height)
        // Releases the graphics context before the image is encoded.
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Entries are written in list order with the default compression; the names are used as given.
     */
    fun zip(file: File, entries: List<Pair<String, ByteArray>>): File {
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, data) in entries) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
        }
        return file
    }

    fun passwordZip(file: File, entries: List<Pair<String, ByteArray>>, password: String): File {
        // Each addStream appends one entry encrypted with this password using standard ZIP
        // encryption.
        val zip = ZipFile(file, password.toCharArray())
        for ((name, data) in entries) {
            val params = ZipParameters().apply {
                isEncryptFiles = true
                encryptionMethod = EncryptionMethod.ZIP_STANDARD
                fileNameInZip = name
            }
            zip.addStream(data.inputStream(), params)
        }
        zip.close()
        return file
    }

    fun sevenZip(file: File, entries: List<Pair<String, ByteArray>>): File {
        SevenZOutputFile(file).use { out ->
            out.setContentCompression(SevenZMethod.DEFLATE)
            for ((name, data) in entries) {
                // File(name) supplies only the entry name here; the size is set from the data
                // because no file backs it.
                val entry = out.createArchiveEntry(File(name), name)
                entry.size = data.size.toLong()
                out.putArchiveEntry(entry)
                out.write(data)
                out.closeArchiveEntry()
            }
        }
        return file
    }

    /** A RAR 1.5-4.x archive with stored (uncompressed) entries, written block by block. */
    fun rar4(file: File, entries: List<Pair<String, ByteArray>>): File {
        // Built in memory and written to the file once at the end.
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00))
        out.write(block(0x73, 0x0000, ByteArray(6)))
        for ((name, data) in entries) {
            // The name is encoded in ASCII, so each non-ASCII character becomes '?'.
            val nameBytes = name.toByteArray(Charsets.US_ASCII)
            // The CRC32 of the stored data goes into the file block.
            val crc = CRC32().apply { update(data) }.value
            // The fixed fields add up to 4 + 4 + 1 + 4 + 4 + 1 + 1 + 2 + 4 = 25 bytes before the
            // name.
            val body = ByteBuffer.allocate(25 + nameBytes.size).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(data.size).putInt(data.size)
                .put(0) // host OS: MS-DOS
                .putInt(crc.toInt())
                .putInt(0x21 shl 16) // DOS time 1980-01-01
                .put(20).put(0x30) // version 2.0, method: store
                .putShort(nameBytes.size.toShort())
                .putInt(0x20)
                .put(nameBytes)
            // Each file block is followed directly by its raw, unpacked bytes.
            out.write(block(0x74, 0x8000, body.array()))
            out.write(data)
        }
        out.write(block(0x7B, 0x4000, ByteArray(0)))
        file.writeBytes(out.toByteArray())
        return file
    }

    private fun block(type: Int, flags: Int, body: ByteArray): ByteArray {
        // The 7-byte head plus the body; the size is written as a 16-bit field, so a block must
        // stay under 65536 bytes.
        val size = 7 + body.size
        val head = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(0).put(type.toByte()).putShort(flags.toShort()).putShort(size.toShort()).put(body)
            .array()
        // The CRC covers everything after the two CRC bytes, and only its low 16 bits are stored,
        // little-endian, in the first two bytes.
        val crc = CRC32().apply { update(head, 2, size - 2) }.value
        head[0] = (crc and 0xFF).toByte()
        head[1] = ((crc shr 8) and 0xFF).toByte()
        return head
    }

    /**
     * Page sizes are in PDF points; the pages are left empty.
     */
    fun pdf(file: File, vararg pageSizes: Pair<Float, Float>): File {
        PDDocument().use { doc ->
            pageSizes.forEach { (w, h) -> doc.addPage(PDPage(PDRectangle(w, h))) }
            doc.save(file)
        }
        return file
    }
}
