/*
 * Extracts individual archive items into per-page cache files while reporting their state through
 * onEmit. For each item, the archive engine calls getStream, which maps the item index to a page
 * in imagePages, creates its cache file, records that path in page.url and returns a stream
 * wrapper that writes to the file. The engine then calls setOperationResult, which emits a
 * Downloaded or Failed copy of the page and closes the wrapper. currentSevenZipIndex and outStream
 * carry state from getStream to setOperationResult, so items must be handled one at a time and in
 * that order. Every emission runs later on coroutineScope and is dropped once close() has run.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import android.os.SystemClock
import android.util.SparseArray
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.sf.sevenzipjbinding.ExtractAskMode
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IArchiveExtractCallback
import net.sf.sevenzipjbinding.IArchiveOpenCallback
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.SevenZipException
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.ui.reader.contentreader.smb.createImageCacheFile

/**
 * 7z callback that extracts single target pages into the book cache directory
 * and emits their downloading, downloaded or failed state.
 */
internal class RetryExtractPageCallback(
    private val bookHomeCacheDirectory: File,
    private val imagePages: SparseArray<ArchivePage>,
    private val coroutineScope: CoroutineScope,
    private val onEmit: (Pair<Int, ArchivePage>) -> Unit,
    private val emitDownloadingProgress: Boolean = true,
) : IArchiveExtractCallback, IArchiveOpenCallback {

    companion object {
        /**
         * Throttles progress emits: writes at 1000, 1050 and 1130 ms emit at 1000 and 1130 only.
         */
        private const val MIN_PROGRESS_EMIT_INTERVAL_MS = 120L
    }

    /**
     * Read back by setOperationResult, which has no index parameter of its own.
     */
    private var currentSevenZipIndex = 0
    private var extractAskMode: ExtractAskMode? = null

    /**
     * Only ever set to true, when a failed result's enum name contains WRONG_PASSWORD, so it stays
     * true for later items too.
     */
    @Volatile
    var hasPasswordError = false
        private set

    /**
     * Checked inside each launched coroutine, so emits that were queued before close() become
     * no-ops.
     */
    private var isClosed = false
    private var outStream: SequentialOutStream? = null

    override fun getStream(index: Int, extractAskMode: ExtractAskMode?): ISequentialOutStream {
        if (isClosed) throw SevenZipException("Retry extract callback is closed")
        this.extractAskMode = extractAskMode
        currentSevenZipIndex = index
        // The index must have an entry in imagePages.
        val page = imagePages[index]
        val targetFile = bookHomeCacheDirectory.createImageCacheFile(page.fileName)
        // Recorded before extraction so that a failed result can find and delete the partial file.
        page.url = targetFile.absolutePath
        if (emitDownloadingProgress) {
            coroutineScope.launch {
                if (isClosed) return@launch
                val emitIndex = page.indexInArray
                val updatedPage = page.copy(status = BookPageStatus.Downloading.value)
                onEmit(Pair(emitIndex, updatedPage))
            }
        }
        // Kept so that setOperationResult or close() can close the file stream.
        return SequentialOutStream(page, targetFile.outputStream()).also { outStream = it }
    }

    override fun setCompleted(files: Long?, bytes: Long?) = Unit

    override fun setCompleted(complete: Long) = Unit

    override fun setTotal(files: Long?, bytes: Long?) = Unit

    override fun setTotal(total: Long) = Unit

    override fun setOperationResult(extractOperationResult: ExtractOperationResult?) {
        val page = imagePages[currentSevenZipIndex]
        if (extractOperationResult != ExtractOperationResult.OK) {
            // Matches on the enum constant's name rather than comparing to a specific constant.
            if (extractOperationResult?.name?.contains("WRONG_PASSWORD") == true) {
                hasPasswordError = true
            }
            // Removes the partially written file; runCatching ignores any exception from the
            // delete.
            if (page.url.isNotEmpty()) {
                runCatching { File(page.url).delete() }
            }
            coroutineScope.launch {
                if (isClosed) return@launch
                val emitIndex = page.indexInArray
                val updatedPage = page.copy(
                    status = BookPageStatus.Failed.value,
                    message = "Extract archive, failed: $extractOperationResult"
                )
                onEmit(Pair(emitIndex, updatedPage))
            }
        } else if (this.extractAskMode == ExtractAskMode.EXTRACT) {
            coroutineScope.launch {
                if (isClosed) return@launch
                val emitIndex = page.indexInArray
                val updatedPage = page.copy(
                    size = page.size,
                    status = BookPageStatus.Downloaded.value
                )
                onEmit(Pair(emitIndex, updatedPage))
            }
        }

        // Closes the file once the result is handled, so the next getStream starts without an open
        // stream.
        outStream?.close()
        outStream = null
    }

    override fun prepareOperation(extractAskMode: ExtractAskMode?) = Unit

    /**
     * Closes any half-written item's stream and stops all pending and future emits.
     */
    fun close() {
        isClosed = true
        outStream?.close()
        outStream = null
    }

    private inner class SequentialOutStream(
        private val page: ArchivePage,
        private val outputStream: OutputStream
    ) : ISequentialOutStream {

        /**
         * Running total for this page, read by each progress coroutine when it runs rather than
         * when it is launched.
         */
        var bytesRead = 0L
        private var lastProgressEmitElapsed = 0L

        /**
         * A null chunk reports zero bytes consumed and writes nothing.
         */
        override fun write(data: ByteArray?): Int {
            if (data == null) return 0
            bytesRead += data.size
            if (emitDownloadingProgress) {
                val now = SystemClock.elapsedRealtime()
                if (now - lastProgressEmitElapsed >= MIN_PROGRESS_EMIT_INTERVAL_MS) {
                    lastProgressEmitElapsed = now
                    coroutineScope.launch {
                        if (isClosed) return@launch
                        val emitIndex = page.indexInArray
                        val updatedPage = page.copy(
                            size = bytesRead,
                            status = BookPageStatus.Downloading.value
                        )
                        onEmit(Pair(emitIndex, updatedPage))
                    }
                }
            }
            // Returning the full size tells the engine the whole chunk was consumed.
            outputStream.write(data)
            return data.size
        }

        fun close() {
            bytesRead = 0
            outputStream.close()
        }
    }
}
