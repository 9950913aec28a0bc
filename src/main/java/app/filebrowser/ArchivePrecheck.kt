package app.filebrowser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

/**
 * remoteOnly defaults to true, so local files are never prechecked unless a caller passes false; a
 * skipped check returns normally.
 */
class ArchivePrecheck(private val checkArchive: Boolean, private val file: FileObject, private val cache: RemoteLibraryViewModel, private val password: String?, private val remoteOnly: Boolean = true) {
    suspend fun run() {
        // Skip unless the check is enabled and, where required, the file is on a remote source
        if (!checkArchive || (remoteOnly && !isRemoteProtocol(file))) return
        withContext(Dispatchers.IO) {
            // Precheck the archive in the background
            SuspendTaskLambda(cache = cache, file = file, password = password)()
        }
    }
}
