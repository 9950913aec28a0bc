/*
 * Helpers for placing and sizing transferred files. One reads the display names of a Storage
 * Access Framework directory's children, one picks a free local file name by adding a counter, and
 * one finds a content URI's byte size with a fallback query. They share no state and can be called
 * in any order.
 */
package net.fenriria.app.transfer

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import java.io.File

/** SAF 树中某目录下子文件的显示名称。 */
internal fun ContentResolver.childDisplayNames(treeUri: Uri, directoryUri: Uri): Set<String> {
    // The directory's document ID limits the child query to the granted tree, and getDocumentId
    // throws if directoryUri is not a document URI.
    val childUri = DocumentsContract.buildChildDocumentsUriUsingTree(
        treeUri,
        DocumentsContract.getDocumentId(directoryUri),
    )
    val names = mutableSetOf<String>()
    // A null cursor returns an empty set, and duplicate names collapse into one entry.
    query(childUri, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
        while (cursor.moveToNext()) {
            // Rows with a null name are skipped.
            if (nameIndex >= 0) cursor.getString(nameIndex)?.let(names::add)
        }
    }
    return names
}

/** 在目录内为远程文件名生成不冲突的本地 [File]。 */
internal fun uniqueFileInDirectory(dir: File, remoteFileName: String): File {
    // Every candidate goes through fileInsideDirectory, so a name containing ".." or separators
    // that escapes dir throws IllegalArgumentException.
    var target = fileInsideDirectory(dir, remoteFileName)
    var counter = 1
    while (target.exists()) {
        // If "report.pdf" exists, the loop tries "report (1).pdf", then "report (2).pdf". Because
        // dot > 0 is required, ".bashrc" gets the suffix after the whole name: ".bashrc (1)".
        val dot = remoteFileName.lastIndexOf('.')
        val name = if (dot > 0) {
            "${remoteFileName.substring(0, dot)} ($counter)${remoteFileName.substring(dot)}"
        } else {
            "$remoteFileName ($counter)"
        }
        target = fileInsideDirectory(dir, name)
        counter++
    }
    return target
}

private fun fileInsideDirectory(dir: File, name: String): File {
    val target = File(dir, name)
    val base = dir.canonicalFile.toPath()
    val resolved = target.canonicalFile.toPath()
    // Canonical paths resolve ".." and symlinks. A name that resolves to dir itself, such as ".",
    // or to a path outside it is rejected.
    require(resolved != base && resolved.startsWith(base)) { "Invalid file name: $name" }
    return target
}

/** 先用 DocumentFile 取长度，取不到时再查询 _size 列；都没有正值则返回 null。 */
internal fun queryUriSize(context: Context, uri: Uri): Long? {
    // A zero length counts as unknown and falls through to the column query.
    DocumentFile.fromSingleUri(context, uri)?.let { doc ->
        if (doc.exists()) doc.length().takeIf { it > 0 }?.let { return it }
    }
    context.contentResolver.query(
        uri,
        arrayOf(OpenableColumns.SIZE),
        null,
        null,
        null,
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (index >= 0 && !cursor.isNull(index)) {
                // A stored size of zero or less returns null without trying anything else.
                return cursor.getLong(index).takeIf { it > 0 }
            }
        }
    }
    return null
}
