/*
 * Picks an archive format and builds the matching ContentReader. Content-based detection reads the
 * first 8 bytes and tests each SimpleArchiveFormat in declaration order, while
 * simpleCheckArchiveFormat judges by file extension alone. createReader detects the format from a
 * local InputStream and returns a DocumentArchiveReader. createSmbArchiveReader detects it from
 * bytes fetched through SmbArchiveAccess and returns an SMBArchiveReader. Both pass the optional
 * password through unchanged.
 */
package net.fenriria.app.ui.reader.contentreader

import android.content.Context
import android.net.Uri
import java.io.IOException
import java.io.InputStream
import net.fenriria.app.ui.reader.contentreader.local.DocumentArchiveReader
import net.fenriria.app.ui.reader.contentreader.smb.SMBArchiveReader
import net.fenriria.app.ui.reader.contentreader.smb.SmbArchiveAccess
import net.fenriria.app.utils.extension

object ArchiveReaderFactory {
    /**
     * The first matching format wins, and a RAR match is then retested against RAR5, so RAR5 is
     * reported when both checks pass. Fewer than 8 bytes throws IllegalArgumentException, and no
     * match gives UNKNOWN.
     */
    private fun checkArchiveFormat(byteArray: ByteArray): SimpleArchiveFormat {
        require(byteArray.size >= 8) { "Byte array is too small" }
        SimpleArchiveFormat.values()
            .forEach {
                if (it == SimpleArchiveFormat.RAR) {
                    if (it.checkMethod(byteArray)) {
                        if (SimpleArchiveFormat.RAR5.checkMethod(byteArray)) {
                            return SimpleArchiveFormat.RAR5
                        }
                        return SimpleArchiveFormat.RAR
                    }
                } else {
                    if (it.checkMethod(byteArray)) {
                        return it
                    }
                }
            }
        return SimpleArchiveFormat.UNKNOWN
    }

    @Throws(IOException::class)
    private fun checkArchiveFormat(inputStream: InputStream): SimpleArchiveFormat {
        val byteArray = ByteArray(8)
        // This is a single read call, so a stream that yields fewer than 8 bytes here gives
        // UNKNOWN instead of an error. Those bytes are consumed from the caller's stream, which is
        // not closed here.
        if (inputStream.read(byteArray) < 8) {
            return SimpleArchiveFormat.UNKNOWN
        }
        return checkArchiveFormat(byteArray)
    }

    fun simpleCheckArchiveFormat(filename: String): SimpleArchiveFormat {
        // Only the extension is checked, not the content: cbz maps to ZIP, rar and cbr map to
        // RAR5, and anything unlisted maps to UNKNOWN.
        return when (filename.extension()) {
            "zip" -> {
                SimpleArchiveFormat.ZIP
            }
            "rar" -> {
                SimpleArchiveFormat.RAR5
            }
            "7z" -> {
                SimpleArchiveFormat.SEVEN_ZIP
            }
            "cbz" -> {
                SimpleArchiveFormat.ZIP
            }
            "cbr" -> {
                SimpleArchiveFormat.RAR5
            }
            "gz" -> {
                SimpleArchiveFormat.GZIP
            }
            else -> SimpleArchiveFormat.UNKNOWN
        }
    }

    fun createSmbArchiveReader(access: SmbArchiveAccess, password: String? = null): ContentReader {
        // If readFirstBytes returns fewer than 8 bytes, the byte check throws
        // IllegalArgumentException before any reader is built.
        return SMBArchiveReader(access, checkArchiveFormat(access.readFirstBytes(8)), password)
    }

    @Throws(IOException::class)
    fun createReader(
        context: Context,
        uri: Uri,
        inputStream: InputStream,
        password: String? = null,
    ): ContentReader {
        // The last path segment becomes the filename, and a Uri with no path segments makes last()
        // throw NoSuchElementException.
        val filename = uri.pathSegments.last()
        return DocumentArchiveReader(context, uri,
            filename,
            checkArchiveFormat(inputStream),
            password)
    }
}
