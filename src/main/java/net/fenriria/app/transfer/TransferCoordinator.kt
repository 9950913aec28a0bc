/*
 * Tracks SMB uploads and downloads as a list of TransferItem records published through a
 * StateFlow, and runs each transfer on its own IO coroutine. The enqueue methods register a pause
 * flag under a random UUID, append a QUEUED item, and launch runUpload or runDownload, which then
 * report status and progress through updateItem. Per-id AtomicBoolean flags are shared between the
 * pause and resume callers and the worker threads, which poll them and sleep 120 ms while paused.
 * A download goes to a granted, writable SAF tree if there is one, otherwise to an app Downloads
 * subfolder, and partial output is deleted on failure.
 */
package net.fenriria.app.transfer

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.app.utils.FileStorageMutation
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.network.SmbNativeClient

@Singleton
class TransferCoordinator @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val settingStore: PersistentSettingStore,
) {
    /**
     * SupervisorJob keeps one failing transfer coroutine from cancelling the others; launches
     * switch from Default to IO because the workers block.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val _items = MutableStateFlow<List<TransferItem>>(emptyList())
    val items: StateFlow<List<TransferItem>> = _items.asStateFlow()

    /** Same [TransferItem.id] → pause flag; [pause]/[resume] toggle it. */
    private val paused = ConcurrentHashMap<String, AtomicBoolean>()

    /**
     * MutableStateFlow.update may rerun the lambda under contention, so transform should have no
     * side effects; an id not in the list leaves the list unchanged.
     */
    private fun updateItem(id: String, transform: (TransferItem) -> TransferItem) {
        _items.update { list -> list.map { if (it.id == id) transform(it) else it } }
    }

    /**
     * An id with no registered flag counts as not paused.
     */
    fun isPaused(id: String): Boolean = paused[id]?.get() == true

    fun pause(id: String) {
        // The flag is set before the status changes, so a worker sees the pause even if the item
        // has already finished; getOrPut also creates a flag for unknown ids.
        paused.getOrPut(id) { AtomicBoolean(false) }.set(true)
        updateItem(id) {
            // Only RUNNING or QUEUED items show PAUSED; COMPLETED and FAILED items keep their
            // status.
            if (it.status == TransferStatus.RUNNING || it.status == TransferStatus.QUEUED) {
                it.copy(status = TransferStatus.PAUSED)
            } else {
                it
            }
        }
    }

    fun resume(id: String) {
        // An item paused while still QUEUED becomes RUNNING here, before its worker starts.
        paused[id]?.set(false)
        updateItem(id) {
            if (it.status == TransferStatus.PAUSED) it.copy(status = TransferStatus.RUNNING) else it
        }
    }

    /** Stop tracking this item (in-flight work may finish in the background). */
    fun remove(id: String) {
        // Without its flag, isPaused returns false, so a worker waiting on a pause carries on; its
        // later updateItem calls find no item and change nothing.
        paused.remove(id)
        _items.update { list -> list.filterNot { it.id == id } }
    }

    /**
     * Queues one SMB upload per (uri, display name) source into [destinationDirectory].
     */
    fun enqueueSmbUpload(
        sources: List<Pair<String, String>>,
        destinationDirectory: FileObject,
        hybrid: SMBHybridFileProvider,
    ) {
        for ((uriStr, displayName) in sources) {
            val id = UUID.randomUUID().toString()
            paused[id] = AtomicBoolean(false)
            val uri = Uri.parse(uriStr)
            // A null or non-positive size, including an empty file, adds a FAILED "size" item and
            // launches no work.
            val sz = queryUriSize(appContext, uri)
            if (sz == null || sz <= 0L) {
                _items.update { list -> list + TransferItem(
                    id = id,
                    kind = TransferKind.UPLOAD,
                    fileName = displayName,
                    totalBytes = 0L,
                    transferredBytes = 0L,
                    status = TransferStatus.FAILED,
                    errorMessage = "size",
                ) }
                continue
            }
            _items.update { list -> list + TransferItem(
                id = id,
                kind = TransferKind.UPLOAD,
                fileName = displayName,
                totalBytes = sz,
                transferredBytes = 0L,
                status = TransferStatus.QUEUED,
            ) }
            // Each source gets its own coroutine, so several uploads run at once.
            scope.launch(Dispatchers.IO) {
                runUpload(id, uri, displayName, destinationDirectory, hybrid, sz)
            }
        }
    }

    /** Destination is the granted SAF tree, else app Downloads/FenriRia. */
    fun enqueueSmbDownload(remoteFile: FileObject, hybrid: SMBHybridFileProvider) {
        val id = UUID.randomUUID().toString()
        paused[id] = AtomicBoolean(false)
        // A negative size hint is clamped to 0; runDownload replaces it with the size reported by
        // the session.
        val totalHint = remoteFile.size.coerceAtLeast(0L)
        _items.update { list -> list + TransferItem(
            id = id,
            kind = TransferKind.DOWNLOAD,
            fileName = remoteFile.name,
            totalBytes = totalHint,
            transferredBytes = 0L,
            status = TransferStatus.QUEUED,
        ) }
        scope.launch(Dispatchers.IO) {
            runDownload(id, remoteFile, hybrid)
        }
    }

    private fun runUpload(
        id: String,
        sourceUri: Uri,
        displayName: String,
        destinationDirectory: FileObject,
        hybrid: SMBHybridFileProvider,
        totalBytes: Long,
    ) {
        // errorMessage is cleared; status reflects whether the item was paused before the worker
        // started.
        updateItem(id) { it.copy(status = if (isPaused(id)) TransferStatus.PAUSED else TransferStatus.RUNNING, errorMessage = null) }
        // Blocks this IO thread until resumed or removed, before any path or stream is opened.
        while (isPaused(id)) Thread.sleep(120)

        // The pair holds the parent relative path and the name to create; null marks the item
        // FAILED with "path".
        val pair = hybrid.relativePathForNewUpload(destinationDirectory, displayName)
        if (pair == null) {
            updateItem(id) { it.copy(status = TransferStatus.FAILED, errorMessage = "path") }
            return
        }
        val (parentRel, seedName) = pair
        // An exception from the resolver is treated like a null stream and reported as "open".
        val input = try {
            appContext.contentResolver.openInputStream(sourceUri)
        } catch (e: Exception) {
            null
        }
        if (input == null) {
            updateItem(id) { it.copy(status = TransferStatus.FAILED, errorMessage = "open") }
            return
        }
        // The pause predicate and progress callback let the provider honour pauses and report
        // bytes sent; totalBytes is rewritten with each progress update.
        val ok = hybrid.uploadStreamToRelativePath(
            parentRel,
            seedName,
            input,
            totalBytes,
            { isPaused(id) },
            { sent ->
                updateItem(id) { it.copy(transferredBytes = sent, totalBytes = totalBytes) }
            },
        )
        updateItem(id) {
            if (ok) {
                // On success, transferredBytes is set to the full size even if the last progress
                // callback reported less.
                it.copy(status = TransferStatus.COMPLETED, transferredBytes = totalBytes, totalBytes = totalBytes)
            } else {
                it.copy(status = TransferStatus.FAILED, errorMessage = "upload")
            }
        }
    }

    private fun runDownload(id: String, remoteFile: FileObject, hybrid: SMBHybridFileProvider) {
        updateItem(id) { it.copy(status = if (isPaused(id)) TransferStatus.PAUSED else TransferStatus.RUNNING, errorMessage = null) }
        while (isPaused(id)) Thread.sleep(120)

        // The session array holds the handle at index 0 and the remote size at index 1.
        val sess = hybrid.openPreadSessionForRemoteFile(remoteFile)
        if (sess == null) {
            updateItem(id) { it.copy(status = TransferStatus.FAILED, errorMessage = "open") }
            return
        }
        val handle = sess[0]
        val total = sess[1]
        updateItem(id) { it.copy(totalBytes = total) }

        val dest = openDownloadOutput(remoteFile.name)
        if (dest == null) {
            // The session is closed here because the read loop's finally block is never reached on
            // this path.
            SmbNativeClient.closePreadSession(handle)
            updateItem(id) { it.copy(status = TransferStatus.FAILED, errorMessage = "dest") }
            return
        }

        var offset = 0L
        // 262144 bytes (256 KiB) per pread.
        val chunk = 262144
        val buf = ByteArray(chunk)
        var failed = false
        try {
            dest.stream.use { out ->
                while (offset < total) {
                    // While paused, nothing is read and offset is kept, so reading resumes at the
                    // same position.
                    if (isPaused(id)) {
                        Thread.sleep(120)
                        continue
                    }
                    // For example, with total 600000 and offset 524288, want is min(262144, 75712)
                    // = 75712.
                    val want = minOf(chunk.toLong(), total - offset).toInt()
                    val read = SmbNativeClient.pread(handle, buf, offset, want)
                    // A zero or negative read ends the loop as a failure, even when bytes remain.
                    if (read <= 0) {
                        failed = true
                        break
                    }
                    out.write(buf, 0, read)
                    offset += read.toLong()
                    updateItem(id) { it.copy(transferredBytes = offset, totalBytes = total) }
                }
            }
            // Catches a loop that broke early; for a zero-length file the loop never runs and
            // offset == total, so it completes.
            if (offset != total) {
                failed = true
            }
        } catch (e: Exception) {
            // Exceptions from pread, write or closing the stream inside use all mark the transfer
            // failed.
            failed = true
        } finally {
            // By the time this runs, use has already closed the stream, so the partial output can
            // be deleted safely.
            SmbNativeClient.closePreadSession(handle)
            if (failed) {
                dest.deleteOnFailure()
            }
        }
        updateItem(id) {
            if (failed) {
                it.copy(status = TransferStatus.FAILED, errorMessage = "download")
            } else {
                it.copy(status = TransferStatus.COMPLETED, transferredBytes = total, totalBytes = total)
            }
        }
    }

    private fun openDownloadOutput(remoteFileName: String): DownloadSink? {
        // The settings read suspends, so it is run blocking on this IO worker thread.
        val storageUri = runBlocking { settingStore.getStoragePermissionUri() }
        if (storageUri != null) {
            val treeDoc = DocumentFile.fromTreeUri(appContext, storageUri)
            if (treeDoc != null && treeDoc.isDirectory && treeDoc.canWrite()) {
                val resolver = appContext.contentResolver
                val treeDocUri = treeDoc.uri
                val siblingNames = resolver.childDisplayNames(storageUri, treeDocUri)
                // The names of the existing children are passed so the new document does not clash
                // with an existing name.
                val outName = FileStorageMutation.uniqueCopyFileName(remoteFileName, siblingNames)
                // If sanitizing rejects the name, a timestamped fallback name is used.
                val safeName = FileStorageMutation.sanitizeNewName(outName) ?: ("download_" + System.currentTimeMillis())
                val mime = "application/octet-stream"
                // If creating the document or opening its stream fails, control falls through to
                // the local-directory path below.
                val created = runCatching {
                    DocumentsContract.createDocument(resolver, treeDoc.uri, mime, safeName)
                }.getOrNull()
                if (created != null) {
                    val raw = runCatching { resolver.openOutputStream(created) }.getOrNull()
                    if (raw != null) {
                        return DownloadSink(
                            stream = BufferedOutputStream(raw),
                            deleteOnFailure = { runCatching { DocumentsContract.deleteDocument(resolver, created) } },
                        )
                    }
                }
            }
        }
        // Falls back to internal filesDir when app-specific external storage is unavailable.
        val downloadsDir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: appContext.filesDir
        // The result of mkdirs is ignored; if the directory is missing, FileOutputStream throws
        // and the sink becomes null.
        val tinyDir = File(downloadsDir, DOWNLOAD_SUBDIR).apply { mkdirs() }
        val outFile = uniqueFileInDirectory(tinyDir, remoteFileName)
        val streamOrNull = try {
            DownloadSink(
                stream = BufferedOutputStream(FileOutputStream(outFile)),
                deleteOnFailure = { runCatching { outFile.delete() } },
            )
        } catch (e: Exception) {
            null
        }
        return streamOrNull
    }

    /**
     * Pairs the output stream with a cleanup that removes whatever was created, either a SAF
     * document or a local file.
     */
    private data class DownloadSink(
        val stream: OutputStream,
        val deleteOnFailure: () -> Unit,
    )

    companion object {
        /**
         * Subfolder created under the Downloads or files directory for local fallback downloads.
         */
        private const val DOWNLOAD_SUBDIR = "FenriRia"
    }
}
