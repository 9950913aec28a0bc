/*
 * Lists the archive types the reader recognises. Each one pairs a stored string value and a
 * display string resource with an optional library format and a check over the file's first bytes.
 * The companion maps stored strings back to instances and builds the list of accepted extensions.
 * UNKNOWN is the fallback: it has no library format, and its check never matches.
 */
package net.fenriria.app.ui.reader.contentreader

import androidx.annotation.StringRes
import net.sf.sevenzipjbinding.ArchiveFormat
import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class SimpleArchiveFormat private constructor(
    value: String,
    @StringRes
    name: Int,
    val format: ArchiveFormat?,
    // Detects the format from the file's leading magic bytes.
    val checkMethod: (ByteArray) -> Boolean,
) : BaseSealedClass(value, name) {
    /**
     * Each check indexes the array directly, so the caller must pass at least as many bytes as the
     * longest check reads, which is eight for RAR5.
     */
    object ZIP : SimpleArchiveFormat("zip", name = R.string.archive_format_zip, format = ArchiveFormat.ZIP, { bytes ->
        bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte() && bytes[2] == 0x03.toByte()
    })

    object RAR5 : SimpleArchiveFormat("rar5", name = R.string.archive_format_rar, format = ArchiveFormat.RAR5, { bytes ->
        bytes[0] == 'R'.code.toByte() &&
            bytes[1] == 'a'.code.toByte() &&
            bytes[2] == 'r'.code.toByte() &&
            bytes[3] == '!'.code.toByte() &&
            bytes[4] == 0x1a.toByte() &&
            bytes[5] == 0x07.toByte() &&
            bytes[6] == 0x01.toByte() &&
            bytes[7] == 0x00.toByte()
    })

    /**
     * Any header that passes the RAR5 check also passes this shorter one, so RAR5 must be tried
     * before RAR wherever formats are tested in turn.
     */
    object RAR : SimpleArchiveFormat("rar", name = R.string.archive_format_rar, format = ArchiveFormat.RAR, { bytes ->
        bytes[0] == 'R'.code.toByte() &&
            bytes[1] == 'a'.code.toByte() &&
            bytes[2] == 'r'.code.toByte() &&
            bytes[3] == '!'.code.toByte()
    })

    object SEVEN_ZIP : SimpleArchiveFormat("7z", name = R.string.archive_format_7z, format = ArchiveFormat.SEVEN_ZIP, { bytes ->
        bytes[0] == '7'.code.toByte() &&
            bytes[1] == 'z'.code.toByte() &&
            bytes[2] == 0xbc.toByte() &&
            bytes[3] == 0xaf.toByte() &&
            bytes[4] == 0x27.toByte() &&
            bytes[5] == 0x1c.toByte()
    })

    object GZIP : SimpleArchiveFormat("gzip", name = R.string.archive_format_gzip, format = ArchiveFormat.GZIP, { bytes ->
        bytes[0] == 0x1f.toByte() &&
            bytes[1] == 0x8b.toByte()
    })

    object UNKNOWN : SimpleArchiveFormat("unknown", name = R.string.archive_format_unknown, format = null, { false })

    companion object {
        fun values(): List<SimpleArchiveFormat> {
            // RAR5 comes ahead of RAR and UNKNOWN comes last, which matters to any first-match
            // scan over this list.
            return listOf(ZIP, RAR5, RAR, SEVEN_ZIP, GZIP, UNKNOWN)
        }

        fun valueOf(value: String): SimpleArchiveFormat {
            // Any string that matches no known value, including "unknown" itself, yields UNKNOWN
            // rather than an error.
            return when (value) {
                ZIP.value -> ZIP
                RAR5.value -> RAR5
                RAR.value -> RAR
                SEVEN_ZIP.value -> SEVEN_ZIP
                GZIP.value -> GZIP
                else -> UNKNOWN
            }
        }

        fun supportFormats(): List<String> {
            // Yields cbz, cbr, zip, rar5, rar, 7z and gzip, in that order; UNKNOWN is dropped by
            // comparing values.
            return arrayListOf("cbz", "cbr") + SimpleArchiveFormat.values().filter {
                it.value != UNKNOWN.value
            }.map { it.value }
        }
    }
}
