/*
 * Syncs a directory or shared-name entry by raising the cache's refreshing flag, selecting the
 * entry, then starting the sync.
 */
package app.filebrowser

import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType

class FolderRefreshJob(private val cache: RemoteLibraryViewModel, private val file: FileObject) {
    suspend fun run() {
        if (file.type != FileType.Directory && file.type != FileType.SharedName) return
        try {
            cache.refreshingFlag.emit(true)
        } catch (e: Throwable) {
            cache.reportError(e)
            cache.resetLoadingFlags()
            // Returning here leaves selectedServer unchanged if the flag emit failed.
            return
        }
        try {
            cache.selectedServer.value = file
            cache.startSync()
        } catch (e: Throwable) {
            cache.reportError(e)
            cache.resetLoadingFlags()
        }
    }
}
