/*
 * Sorts files into a small set of categories from an extension, a java.io.File, a DocumentFile or
 * a MIME type. Every classifier ends in fromExtension, which lowercases and trims the input, then
 * checks pdf, then the compressed list, then ImageUtil.imageExtensions, and falls back to
 * NormalFile. Directories are detected before any extension lookup. None of the classifiers here
 * returns SharedName; only valueOf yields it.
 */
package net.fenriria.app.model

import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.Locale
import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R
import net.fenriria.app.utils.extension
import net.fenriria.app.utils.image.ImageUtil

sealed class FileType(value: String, name: Int) : BaseSealedClass(value, name) {
    object ImageFile: FileType("image_file", R.string.normal_file)
    object CompressedFile: FileType("compressed_file", R.string.compressed_file)
    object PdfFile: FileType("pdf_file", R.string.file_type_pdf)
    object NormalFile: FileType("normal_file", R.string.normal_file)
    object Directory: FileType("directory", R.string.directory)
    object SharedName: FileType("shared_name", R.string.shared_name)

    companion object {
        /**
         * Matched by exact string equality in fromExtension, so an input must equal an entry such
         * as "tar.gz" in full.
         */
        private var compressedExtensions: List<String> = arrayListOf(
            "zip", "rar", "7z",
            "gz", "xz", "bz2", "tar", "tar.gz", "tar.xz", "tar.bz2",
            "cbz", "cbr"
        )

        fun fromExtension(ext: String?): FileType {
            // Null is treated as an empty extension instead of failing.
            val extension = ext?.lowercase(Locale.getDefault())?.trim() ?: ""

            // The order decides overlaps: pdf wins over both lists, and a compressed entry wins
            // over an image entry. For example, " ZIP " trims and lowercases to "zip" and yields
            // CompressedFile.
            return if(extension == "pdf") PdfFile
            else if(extension in compressedExtensions) CompressedFile
            else if(extension in ImageUtil.imageExtensions) ImageFile
            else NormalFile
        }

        fun fromFile(file: File): FileType {
            return if(file.isDirectory) {
                Directory
            }
            else {
                val extension = file.extension
                fromExtension(extension)
            }
        }

        fun fromDocumentFile(file: DocumentFile): FileType {
            return if(file.isDirectory) {
                Directory
            }
            else {
                // A DocumentFile name can be null, which gives a null extension that fromExtension
                // treats as empty.
                val extension = file.name?.extension()?.lowercase(Locale.getDefault())
                fromExtension(extension)
            }
        }

        fun fromMimeType(mimeType: String, filename: String? = null): FileType {
            println(mimeType)

            // Any image subtype returns before the table, so "image/webp" yields ImageFile
            // whatever the filename.
            if(mimeType.startsWith("image/"))
                return ImageFile

            val type = when(mimeType) {
                "application/x-cbr" -> CompressedFile
                "application/x-cbz" -> CompressedFile
                "application/rar" -> CompressedFile
                "application/zip" -> CompressedFile
                "application/x-gzip" -> CompressedFile
                "application/x-tar" -> CompressedFile
                "application/x-7z-compressed" -> CompressedFile
                "application/x-bzip2" -> CompressedFile
                "application/x-xz" -> CompressedFile
                "application/x-rar-compressed" -> CompressedFile
                "application/x-gtar" -> CompressedFile
                "application/x-gtar-compressed" -> CompressedFile
                "application/pdf" -> PdfFile
                "vnd.android.document/directory" -> Directory
                else -> NormalFile
            }

            // A NormalFile result from the table means no match, and only then is the filename
            // consulted. A directory MIME type returns Directory here without looking at the name.
            if(type != NormalFile)
                return type

            // if mime type not found in the above list,
            // we will try to guess based on the filename
            val extension = filename?.extension()?.lowercase(Locale.getDefault())
            return fromExtension(extension ?: "")
        }


        fun values() = listOf(
            ImageFile,
            CompressedFile,
            PdfFile,
            NormalFile,
            Directory,
            SharedName
        )
        /**
         * Inverse of each object's value; unknown strings throw IllegalArgumentException instead
         * of falling back to a default.
         */
        fun valueOf(value: String): FileType {
            return when(value) {
                ImageFile.value -> ImageFile
                CompressedFile.value -> CompressedFile
                PdfFile.value -> PdfFile
                NormalFile.value -> NormalFile
                Directory.value -> Directory
                SharedName.value -> SharedName
                else -> throw IllegalArgumentException("Unknown FileType value: $value")
            }
        }
    }
}
