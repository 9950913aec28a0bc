/*
 * Describes one entry from a local file, a storage document or a network share, and derives its
 * icon, its parent folder and its uri strings from the same fields. Both secondary constructors
 * start from the defaults and then copy metadata from the source object. The uri() method passes
 * the object to FileObjectUriPolicy, which picks the building rule by protocolType.
 * stableStorageUri() and encodeUri() read the same fields without going through that policy.
 */
package net.fenriria.app.model

import androidx.annotation.DrawableRes
import androidx.documentfile.provider.DocumentFile
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import net.fenriria.app.R
import net.fenriria.app.database.Book
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.utils.extension
import net.fenriria.app.utils.toFileSegments

data class FileObject(
    var documentId: String = "",
    var name: String = "",
    var path: String = "",
    var type: FileType = FileType.NormalFile,
    var createTime: Long = 0,
    var updateTime: Long = 0,
    var size: Long = 0,
    var protocolType: ProtocolType = ProtocolType.Local,
    var hostname: String = "",
    var uriString: String? = null,
    var book: Book? = null
) {
    /**
     * Lowercasing lets "Scan.PDF" and "scan.pdf" pick the same icon.
     */
    private fun normalizedExtension(): String = name.extension().lowercase(Locale.getDefault())

    @DrawableRes
    fun iconResId(): Int {
        val extension = normalizedExtension()
        // Type is checked first, so an extension only matters inside its type's branch.
        return when (type) {
            FileType.PdfFile -> R.drawable.ic_file_pdf
            // An archive type with an unlisted extension gets the generic icon.
            FileType.CompressedFile -> when (extension) {
                "rar" -> R.drawable.ic_file_rar
                "zip" -> R.drawable.ic_file_zip
                "7z" -> R.drawable.ic_file_7z
                "cbr" -> R.drawable.ic_file_rar
                "cbz" -> R.drawable.ic_file_zip
                else -> R.drawable.ic_file_normal
            }
            FileType.ImageFile -> when (extension) {
                "webp" -> R.drawable.ic_file_webp
                "jpg", "jpeg" -> R.drawable.ic_file_jpg
                else -> R.drawable.ic_file_img
            }
            // Plain files are matched on extension again, so a name like "x.zip" still gets the
            // archive icon. Only in this branch does a missing extension give the unknown icon.
            FileType.NormalFile -> when (extension) {
                "md", "txt", "log" -> R.drawable.ic_file_txt
                "csv", "xlsx", "xls" -> R.drawable.ic_file_xls
                "pdf" -> R.drawable.ic_file_pdf
                "zip", "cbz" -> R.drawable.ic_file_zip
                "7z" -> R.drawable.ic_file_7z
                "rar", "cbr" -> R.drawable.ic_file_rar
                "webp" -> R.drawable.ic_file_webp
                "" -> R.drawable.ic_file_unknow
                else -> R.drawable.ic_file_normal
            }
            FileType.SharedName, FileType.Directory -> R.drawable.ic_file_dir
        }
    }

    /**
     * Here path is the parent's path, as in the DocumentFile constructor.
     */
    constructor(file: File) : this() {
        this.name = file.name
        this.documentId = file.name
        // A root File has no parent, so path becomes empty instead of null.
        this.path = file.parent.orEmpty()
        this.type = FileType.fromFile(file)
        // File offers only a modification time, so both timestamps use it.
        this.createTime = file.lastModified()
        this.updateTime = file.lastModified()
        this.size = FileUtils.getLength(file)
        this.protocolType = ProtocolType.Local
    }

    /**
     * documentId is not set here and stays empty, while uriString keeps the document's own uri.
     */
    constructor(documentFile: DocumentFile) : this() {
        this.uriString = documentFile.uri.toString()
        this.name = documentFile.name.orEmpty()
        // path is the parent uri's path component. A document without a parent keeps an empty
        // path.
        documentFile.parentFile?.let { this.path = it.uri.path.toString() }
        this.type = FileType.fromDocumentFile(documentFile)
        this.createTime = documentFile.lastModified()
        this.updateTime = documentFile.lastModified()
        this.size = documentFile.length()
        this.protocolType = ProtocolType.Local
        this.hostname = documentFile.uri.host.orEmpty()
    }

    /**
     * Treats the last segment of path as the parent's name and the rest as the parent's path. For
     * example, "a/b/c" gives a parent named "c" with path "a/b".
     */
    fun parent(): FileObject? {
        val parentObject = FileObject()
        val pathSegments = path.toFileSegments()
        println("pathSegments: $pathSegments")
        // An empty path has no segments, so null is returned.
        if (pathSegments.isNotEmpty()) {
            val parentPathSegments = pathSegments.subList(0, pathSegments.size - 1)
            val parentPath = parentPathSegments.joinToString("/")
            println("parentPath: $parentPath")
            parentObject.path = parentPath
            parentObject.name = pathSegments.last()
            parentObject.type = FileType.Directory
            parentObject.documentId = parentObject.name
            parentObject.protocolType = this.protocolType
            parentObject.hostname = this.hostname
            // The times are the child's own values and are not read from the folder.
            parentObject.createTime = this.createTime
            parentObject.updateTime = this.updateTime
            parentObject.size = 0
            return parentObject
        }
        return null
    }

    fun uri(): String = FileObjectUriPolicy.forFile(this).buildUri(this)

    /**
     * Unlike uri(), this method prefers a stored non-blank uriString for every protocol.
     */
    fun stableStorageUri(): String = uriString?.takeIf(String::isNotBlank) ?: uri()

    /**
     * URLEncoder also encodes the separators. A path of "a" with the name "b c" gives the encoded
     * part "a%2Fb+c".
     */
    fun encodeUri(): String {
        val pathSegments = path + "/" + name
        val encodedPath = URLEncoder.encode(pathSegments, "utf-8")
        return "${protocolType.value}://${hostname}/${encodedPath}"
    }
}
