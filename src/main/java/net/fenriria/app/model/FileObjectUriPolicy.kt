/*
 * Chooses, per protocol, how a FileObject turns into a uri string. forFile maps the protocolType
 * to a policy object. The WebDAV and CymeVio policies return a stored non-blank uriString and
 * otherwise fall back to the shared hierarchical builder. SMB and every other protocol always use
 * that builder.
 */
package net.fenriria.app.model

import android.net.Uri
import net.fenriria.app.database.ProtocolType

sealed class FileObjectUriPolicy {
    abstract fun buildUri(file: FileObject): String

    companion object {
        /**
         * Only WebDAV and CymeVio reuse a stored uriString. SMB and the other protocols always
         * rebuild from path and documentId.
         */
        fun forFile(file: FileObject): FileObjectUriPolicy = when (file.protocolType) {
            ProtocolType.WebDAV -> WebDavFileObject
            ProtocolType.CymeVio -> CymeVioFileObject
            ProtocolType.SMB -> SmbFileObject
            else -> DefaultFileObject
        }
    }

    data object WebDavFileObject : FileObjectUriPolicy() {
        /**
         * A blank uriString counts as absent and falls through to the builder.
         */
        override fun buildUri(file: FileObject): String =
            file.uriString?.takeIf { it.isNotBlank() } ?: HierarchicalFileObject.buildUri(file)
    }

    data object CymeVioFileObject : FileObjectUriPolicy() {
        override fun buildUri(file: FileObject): String =
            file.uriString?.takeIf { it.isNotBlank() } ?: HierarchicalFileObject.buildUri(file)
    }

    data object SmbFileObject : FileObjectUriPolicy() {
        override fun buildUri(file: FileObject): String = HierarchicalFileObject.buildUri(file)
    }

    data object DefaultFileObject : FileObjectUriPolicy() {
        override fun buildUri(file: FileObject): String = HierarchicalFileObject.buildUri(file)
    }

    private data object HierarchicalFileObject : FileObjectUriPolicy() {
        override fun buildUri(file: FileObject): String {
            // A share has no parent, so its name comes from path, then documentId, then name,
            // taking the first that is not blank.
            if (file.type == FileType.SharedName) {
                val sharePath = file.path.ifBlank { file.documentId }.ifBlank { file.name }
                return Uri.Builder()
                    .scheme(file.protocolType.value)
                    .authority(file.hostname)
                    .appendPath(sharePath)
                    .build()
                    .toString()
            }
            // Uri.Builder encodes the appended segment. A path of "/share/dir" with the documentId
            // "a b.txt" ends the uri with "/share/dir/a%20b.txt".
            return Uri.Builder()
                .scheme(file.protocolType.value)
                .authority(file.hostname)
                .path(file.path)
                .appendPath(file.documentId)
                .build()
                .toString()
        }
    }
}
