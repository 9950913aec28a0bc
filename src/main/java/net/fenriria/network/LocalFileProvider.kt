/*
 * Implements FileProvider over the Storage Access Framework, reaching documents under the tree URI
 * of homeDirectory through DocumentsContract and the context's ContentResolver. Listing and lookup
 * query the provider with the projection in columns and map each row into a FileObject, reading
 * the columns by position. Mutations go through DocumentsContract rename, create, move and delete,
 * or through DocumentFile delete, and report most failures as null or false. connect and close do
 * nothing, so an instance is usable right after construction.
 */
package net.fenriria.network

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract.Document
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.utils.FileStorageMutation
import java.io.FileNotFoundException

class LocalFileProvider(private var context: Context, private val homeDirectory: DocumentFile) : FileProvider {
    /**
     * Order matters here: listFiles, parentFile and getFileInFormation read these columns by index
     * 0 to 5, so reordering or inserting a column would shift every getString and getLong call.
     */
    private val columns =
        arrayOf(
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_FLAGS,
            Document.COLUMN_SIZE,
        )


    /**
     * The shares are just the children of the home tree's root document.
     */
    override fun listShares(): List<FileObject> {
        return listFiles(homeDirectory.uri)
    }

    override fun listFiles(fileObject: FileObject): List<FileObject> {
        val parentUri = fileObject.uri().toUri()
        if (parentUri == null) return emptyList()
        // Lists the children of the document that the object's own uri() points at.
        return this.listFiles(parentUri)
    }

    override fun listFiles(fileUri: Uri): List<FileObject> {
        // A null cursor from the provider yields an empty list rather than an error.
        val cursor =
            context.contentResolver.query(
                buildChildrenUri(fileUri),
                columns,
                null,
                null,
                null,
            )
                ?: return emptyList()

        val fileList = mutableListOf<FileObject>()
        cursor.use {
            while (it.moveToNext()) {
                val childDocId = it.getString(0)
                val mimeType = it.getString(1)
                val displayName = it.getString(2)
                val lastModified = it.getLong(3)
                val flags = it.getInt(4)
                val size = it.getLong(5)

                // The child URI is built from the parent's tree URI plus the row's document ID, so
                // it stays under the same tree as the parent.
                val childUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(fileUri, childDocId)

                val fileObject =
                    FileObject(
                        childDocId,
                        displayName,
                        fileUri.parentPath(),
                        FileType.fromMimeType(mimeType, displayName),
                        lastModified,
                        lastModified,
                        size,
                        hostname = fileUri.host.toString(),
                        uriString = childUri.toString(),
                    )
                // Directories are inserted at index 0 and files appended, so directories come
                // first but in reverse cursor order: rows for dir A then dir B end up as B, A.
                if (fileObject.type == FileType.Directory) {
                    fileList.add(0, fileObject)
                } else {
                    fileList.add(fileObject)
                }
            }
        }
        return fileList
    }

    /**
     * Uses the parent's own document ID as the parent, so parentUri must be a document URI;
     * DocumentsContract.getDocumentId rejects a URI that is not one.
     */
    private fun buildChildrenUri(parentUri: Uri): Uri {
        return android.provider.DocumentsContract.buildChildDocumentsUriUsingTree(
            parentUri,
            android.provider.DocumentsContract
                .getDocumentId(parentUri),
        )
    }

    /**
     * The parent's ID is the document ID cut at its last slash. For example, root:dir/a.txt
     * becomes root:dir, and listing that directory gives the siblings of fileObject. An ID with no
     * slash is kept whole, so the object's own children are listed instead.
     */
    override fun listParentFiles(fileObject: FileObject): List<FileObject> {
        val uri =
            android.provider.DocumentsContract.buildDocumentUriUsingTree(
                fileObject.uri().toUri(),
                fileObject.documentId.substringBeforeLast("/"),
            )
        return listFiles(uri)
    }

    /**
     * Uses the same parent-ID derivation as listParentFiles, but queries the parent document
     * itself and maps its first row. The result is null when the query returns no cursor or no
     * row.
     */
    override fun parentFile(fileObject: FileObject): FileObject? {
        val parentUri = fileObject.uri().toUri()
        val uri =
            android.provider.DocumentsContract.buildDocumentUriUsingTree(
                parentUri,
                fileObject.documentId.substringBeforeLast("/"),
            )
        val cursor =
            context.contentResolver.query(
                uri,
                columns,
                null,
                null,
                null,
            )
                ?: return null

        cursor.use {
            if (it.moveToNext()) {
                val childDocId = it.getString(0)
                val mimeType = it.getString(1)
                val displayName = it.getString(2)
                val lastModified = it.getLong(3)
                val flags = it.getInt(4)
                val size = it.getLong(5)

                // Here the row is the parent itself, so childUri is the parent's document URI and
                // the path passed on drops its last segment.
                val childUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(parentUri, childDocId)

                val fileObject =
                    FileObject(
                        childDocId,
                        displayName,
                        childUri.parentPath(),
                        FileType.fromMimeType(mimeType, displayName),
                        lastModified,
                        lastModified,
                        size,
                        hostname = parentUri.host.toString(),
                        uriString = childUri.toString(),
                    )
                return fileObject
            }
        }

        return null
    }

    /**
     * Returns false when fromSingleUri gives null; otherwise it returns whatever delete reports.
     */
    override fun deleteFile(fileObject: FileObject): Boolean {
        return DocumentFile.fromSingleUri(context, fileObject.stableStorageUri().toUri())?.delete() ?: false
    }

    /** Document URI of the parent directory, or null if [documentUri] has no parent segment. */
    private fun parentTreeDocumentUri(documentUri: Uri): Uri? {
        val treeUri = homeDirectory.uri
        val docId = android.provider.DocumentsContract.getDocumentId(documentUri)
        // Unlike parentFile, a slash at index 0 or no slash at all gives null rather than the
        // whole ID. The parent is also rebuilt against the home tree rather than the document's
        // own tree URI.
        val slash = docId.lastIndexOf('/')
        if (slash <= 0) return null
        return android.provider.DocumentsContract.buildDocumentUriUsingTree(treeUri, docId.substring(0, slash))
    }

    /**
     * Resolves the directory under the home tree and collects its children's display names,
     * skipping null names; a null cursor gives an empty set. copyIntoDirectory uses the set to
     * pick a name that does not collide.
     */
    private fun childDisplayNames(directoryUri: Uri): Set<String> {
        val treeUri = homeDirectory.uri
        val childrenUri =
            android.provider.DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                android.provider.DocumentsContract.getDocumentId(directoryUri),
            )
        val names = mutableSetOf<String>()
        context.contentResolver.query(
            childrenUri,
            arrayOf(Document.COLUMN_DISPLAY_NAME),
            null,
            null,
            null,
        )?.use { cursor ->
            val nameIdx = cursor.getColumnIndex(Document.COLUMN_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                cursor.getString(nameIdx)?.let { names.add(it) }
            }
        }
        return names
    }

    /**
     * Falls back to application/octet-stream when the query gives no cursor, no row, no such
     * column or a null value, so createDocument always receives some MIME type.
     */
    private fun queryMime(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(Document.COLUMN_MIME_TYPE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getColumnIndex(Document.COLUMN_MIME_TYPE).let { idx ->
                    if (idx >= 0) cursor.getString(idx) ?: "application/octet-stream" else "application/octet-stream"
                }
            } else {
                "application/octet-stream"
            }
        } ?: "application/octet-stream"

    override fun renameToNewName(
        source: FileObject,
        newName: String,
    ): String? {
        // A name rejected by sanitizeNewName returns null before storage is touched. Otherwise the
        // result is the URI that renameDocument returns, which may differ from the source URI.
        val safeName = FileStorageMutation.sanitizeNewName(newName) ?: return null
        val uri = source.stableStorageUri().toUri()
        return android.provider.DocumentsContract.renameDocument(context.contentResolver, uri, safeName)?.toString()
    }

    @Throws(FileNotFoundException::class)
    override fun copyIntoDirectory(
        source: FileObject,
        destinationDirectory: FileObject,
    ): String? {
        // Only single files are copied. A directory source, or a destination that is not a
        // directory, gives null.
        if (source.type == FileType.Directory) return null
        if (destinationDirectory.type != FileType.Directory) return null
        val sourceUri = source.stableStorageUri().toUri()
        val parentUri = destinationDirectory.stableStorageUri().toUri()
        val resolver = context.contentResolver
        val mime = queryMime(sourceUri)
        // Names already in the destination are read before the document is created, so that
        // uniqueCopyFileName can choose a name that does not clash with them.
        val existing = childDisplayNames(parentUri)
        val copyName =
            FileStorageMutation.uniqueCopyFileName(source.name, existing)
        // An empty document is created first, and the source bytes are then streamed into it.
        val newDocUri =
            android.provider.DocumentsContract.createDocument(resolver, parentUri, mime, copyName)
                ?: return null
        // If either stream cannot be opened, the nested uses yield null, and the run branch
        // deletes the empty document just created and returns null. On success the new document
        // URI is returned.
        return resolver.openInputStream(sourceUri)?.use { inputStream ->
            resolver.openOutputStream(newDocUri)?.use { outputStream ->
                inputStream.copyTo(outputStream)
                newDocUri.toString()
            }
        } ?: run {
            android.provider.DocumentsContract.deleteDocument(resolver, newDocUri)
            null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun moveIntoDirectory(
        source: FileObject,
        destinationDirectory: FileObject,
    ): String? {
        // Only the destination's type is checked, so the source may be a file or a directory.
        if (destinationDirectory.type != FileType.Directory) return null
        val sourceUri = source.stableStorageUri().toUri()
        // moveDocument needs the current parent. If the source's document ID gives no parent, null
        // is returned without attempting the move.
        val oldParent = parentTreeDocumentUri(sourceUri) ?: return null
        val newParent = destinationDirectory.stableStorageUri().toUri()
        val resolver = context.contentResolver
        // Returns the moved document's new URI as a string, or null if the provider returns none.
        return android.provider.DocumentsContract.moveDocument(
            resolver,
            sourceUri,
            oldParent,
            newParent,
        )?.toString()
    }

    /**
     * Creates the folder under parent's uri(), or under the home tree root when parent is null.
     * The name goes to createDocument as given, whereas createSubdirectory first runs it through
     * sanitizeNewName.
     */
    @Throws(FileNotFoundException::class)
    fun createDirectory(
        parent: FileObject?,
        name: String,
    ): Boolean {
        val parentUri = parent?.uri()?.toUri() ?: homeDirectory.uri
        return android.provider.DocumentsContract.createDocument(
            context.contentResolver,
            parentUri,
            android.provider.DocumentsContract.Document.MIME_TYPE_DIR,
            name,
        ) != null
    }

    /**
     * Sanitises the name, checks that the parent is a directory, creates the folder and then
     * re-reads it with getFileInFormation. The caller therefore gets the provider's own ID and
     * display name; any failing step gives null.
     */
    override fun createSubdirectory(
        parentDirectory: FileObject,
        name: String,
    ): FileObject? {
        val safeName = FileStorageMutation.sanitizeNewName(name) ?: return null
        if (parentDirectory.type != FileType.Directory) return null
        val parentUri = parentDirectory.uri().toUri()
        val newDocUri =
            android.provider.DocumentsContract.createDocument(
                context.contentResolver,
                parentUri,
                android.provider.DocumentsContract.Document.MIME_TYPE_DIR,
                safeName,
            ) ?: return null
        return getFileInFormation(newDocUri)
    }

    /**
     * Rebuilds a document URI from fileUri's own document ID, which for a document under a tree
     * names that same document. It then maps one row with the same positional reads as listFiles.
     */
    override fun getFileInFormation(fileUri: Uri): FileObject? {
        val docUri =
            android.provider.DocumentsContract.buildDocumentUriUsingTree(
                fileUri,
                android.provider.DocumentsContract
                    .getDocumentId(fileUri),
            )
        val cursor =
            context.contentResolver.query(
                docUri,
                columns,
                null,
                null,
                null,
            )
                ?: return null

        cursor.use {
            if (it.moveToNext()) {
                val childDocId = it.getString(0)
                val mimeType = it.getString(1)
                val displayName = it.getString(2)
                val lastModified = it.getLong(3)
                val flags = it.getInt(4)
                val size = it.getLong(5)

                val childUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(fileUri, childDocId)

                val fileObject =
                    FileObject(
                        childDocId,
                        displayName,
                        childUri.parentPath(),
                        FileType.fromMimeType(mimeType, displayName),
                        lastModified,
                        lastModified,
                        size,
                        hostname = fileUri.host.toString(),
                        uriString = childUri.toString(),
                    )

                return fileObject
            }
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(fileUri: Uri): Any? {
        // Opens read-only and returns the resolver's ParcelFileDescriptor, or null. The caller
        // receives the descriptor and is responsible for closing it.
        val fd = context.contentResolver.openFileDescriptor(fileUri, "r")
        return fd
    }

    /**
     * Local documents need no session, so connect and close have empty bodies.
     */
    override fun connect() {
    }

    override fun close() {
    }
}

/**
 * Joins every path segment except the last with '/' and adds no leading slash. For example,
 * segments tree, root:dir, document, root:dir/a.txt give tree/root:dir/document.
 */
fun Uri.parentPath(): String {
    return this.pathSegments.filterIndexed { index, _ ->
        index != this.pathSegments.size - 1
    }.joinToString("/")
}
