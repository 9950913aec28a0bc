/*
 * Splits a URI string's path into its non-empty segments; the FileObject variant goes through
 * uri() and gives an empty list for null.
 */
package net.fenriria.app.ui.remotelibrary

import android.net.Uri
import net.fenriria.app.model.FileObject

fun smbPathSegmentsFromUriString(uriString: String): List<String> {
    val u = Uri.parse(uriString)
    val fromPath = when {
        !u.path.isNullOrBlank() && u.path != "/" ->
            u.path!!.trimStart('/').split('/').filter { it.isNotEmpty() }
        !u.encodedPath.isNullOrBlank() ->
            u.encodedPath!!.trimStart('/').split('/').map { Uri.decode(it) }.filter { it.isNotEmpty() }
        else -> u.pathSegments ?: emptyList()
    }
    return fromPath
}

fun smbPathSegmentsFromFileObject(fileObject: FileObject?): List<String> {
    if (fileObject == null) return emptyList()
    return smbPathSegmentsFromUriString(fileObject.uri())
}
