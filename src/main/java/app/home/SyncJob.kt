/*
 * Runs one of a ReaderViewModel's background tasks, picked by caseIndex: emitting a Server for a
 * given protocol, collecting flows into a StateCollector tagged with an index, emitting refresh or
 * size values, editing the data store, or emptying the translate manager's cache directory. Every
 * branch reads or writes state held by the manager. Because execute suspends, it must be called
 * from a coroutine.
 */
package app.home

import app.biometric.DiskCleanupContinuation
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.inject.ReaderViewModel
import app.inject.StateCollector
import app.reader.share.MappedFlow
import app.ui.GpuSupportQuery
import com.facebook.imagepipeline.nativecode.Closeables
import flow.StateFlowFactory
import java.io.File
import net.fenriria.app.database.Server

/**
 * One of the view model's background jobs, chosen by [caseIndex].
 * Returns whatever the chosen job produces.
 */
class SyncJob(
    private val manager: ReaderViewModel,
    private val caseIndex: Int
) {
    suspend fun execute(): Any? {
        // The value of this when is the job's result, and any index outside 0 to 13, negatives
        // included, falls to the cache-clearing branch.
        return when (caseIndex) {
            // Cases 0 to 2 differ only in the protocol and in the first Server argument, which is
            // null for cases 0 and 1.
            0 -> manager.emitServer(
                Server(
                    null,
                    SmbProtocol.SMB.value
                )
            )

            1 -> manager.emitServer(
                Server(
                    null,
                    WebDavProtocol.WEBDAV.value
                )
            )

            2 -> manager.emitServer(
                Server(
                    "https://dav.jianguoyun.com/dav",
                    WebDavProtocol.WEBDAV.value
                )
            )

            // Collecting suspends until the flow completes.
            3 -> StateFlowFactory.wrap(MappedFlow(manager.appScope.dataStore.data))
                .collect(StateCollector(manager, 0))
            4 -> {
                manager.isRefreshing.emit(false)
            }

            5 -> {
                manager.appScope.isPrivacyPolicyAccepted()
            }

            6 -> {
                Closeables.edit(manager.appScope.dataStore, GpuSupportQuery(2, 6, null))
            }

            // Cases 7 to 9 and 12 to 13 run the same builder over different directories, with
            // first argument 1 or 0. Each passes its own StateCollector index, 1 to 5, so results
            // from different sources stay apart.
            7 -> StateFlowFactory.buildFlow(DiskCleanupContinuation(1, manager.cacheDir, null))
                .collect(StateCollector(manager, 1))
            8 -> StateFlowFactory.buildFlow(DiskCleanupContinuation(1, manager.downloadDir, null))
                .collect(StateCollector(manager, 2))
            9 -> StateFlowFactory.buildFlow(DiskCleanupContinuation(1, manager.exportDir, null))
                .collect(StateCollector(manager, 3))
            10 -> {
                manager.ratingCount.emit(manager.translateManager.getCacheSize())
            }
            11 -> {
                StateFlowFactory.observe(manager.sessionRepository.sessionState, GpuSupportQuery(2, 3, null))
            }
            12 -> StateFlowFactory.buildFlow(DiskCleanupContinuation(0, manager.cacheDir, null))
                .collect(StateCollector(manager, 4))
            13 -> StateFlowFactory.buildFlow(DiskCleanupContinuation(0, manager.downloadDir, null))
                .collect(StateCollector(manager, 5))
            else -> {
                // Delete the cached files, then publish the new cache size.
                val k = manager.translateManager
                val dir = k.cacheDirectory.value
                if (dir.isDirectory) {
                    k.getCacheSize()
                }
                // listFiles returns null when dir is not a readable directory, so nothing is
                // deleted then. Subdirectories need deleteRecursively because delete fails on a
                // non-empty directory.
                dir.listFiles()?.forEach { file: File ->
                    if (file.isFile) file.delete() else file.deleteRecursively()
                }
                // The size is read after deletion, so the emitted value counts only what remains.
                manager.ratingCount.emit(k.getCacheSize())
            }
        }
    }
}
