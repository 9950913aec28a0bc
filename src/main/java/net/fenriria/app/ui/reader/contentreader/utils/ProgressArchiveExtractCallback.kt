/*
 * Extracts archive entries through the 7-Zip-JBinding callbacks into per-page cache files and
 * reports each page's state through a coroutine producer channel. getStream finds the page for the
 * archive index, points its url at a new cache file, optionally emits a Downloading update, and
 * returns a SequentialOutStream that writes bytes to that file while emitting throttled progress.
 * setOperationResult then emits Downloaded or Failed for the entry last passed to getStream and
 * closes its stream. The engine therefore has to call getStream and setOperationResult in strict
 * pairs, one entry at a time. Each update is sent from its own launched coroutine, so the
 * extraction callbacks never wait on the channel.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import android.os.SystemClock
import android.util.SparseArray

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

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
 * 进度及结果 回调函数
 * @param collector 协作作用域，可以理解为协程回程，代表与结果绑定的协程作用域
 * @param bookHomeCacheDirectory 当前书籍的缓存文件夹的根目录
 * @param imagePages 基本页面数组，通过索引对齐，可以记录原始压缩包中index对应的图片对象
 * @param emitDownloadingProgress 是否发送解压中的进度
 */
internal class ProgressArchiveExtractCallback(
    private val collector: ProducerScope<Pair<Int, ArchivePage>>,
    private val bookHomeCacheDirectory: File,
    private val imagePages: SparseArray<ArchivePage>,
    private val emitDownloadingProgress: Boolean = true,
) : IArchiveExtractCallback, IArchiveOpenCallback {
    /**
     * Mode remembered from getStream; setOperationResult counts a success only when it was
     * EXTRACT.
     */
    private var extractAskMode: ExtractAskMode? = null
    /**
     * Archive index of the entry currently being written; setOperationResult uses it to find the
     * page in imagePages.
     */
    private var indexInArray = 0
    private var complete = 0L
    private var total = 0L
    /**
     * Stream for the entry in progress; it is null between entries and is closed by
     * setOperationResult or close().
     */
    private var outSteam: SequentialOutStream? = null
    /**
     * Volatile so a read on another thread sees the update; it turns true when any entry fails
     * with a WRONG_PASSWORD result and is never reset.
     */
    @Volatile
    var hasPasswordError: Boolean = false
        private set

    /**
     * Number of entries that finished OK in EXTRACT mode.
     */
    private var completeCount: Int = 0

    /**
     * Archive-wide totals, copied into every page update alongside that page's own downloaded count.
     */
    override fun setTotal(total: Long) {
        this.total = total
    }

    private var isClosed = false;
    override fun setCompleted(complete: Long) {
        this.complete = complete
    }

    override fun prepareOperation(extractAskMode: ExtractAskMode?) {

    }

    /**
     * 压缩文件会调用此方法指定解压后的输出流
     */
    override fun getStream(index: Int, extractAskMode: ExtractAskMode?): ISequentialOutStream {
        // Once the channel can no longer take updates, the exception goes back to the engine
        // before any cache file is created for this entry.
        if (collector.isClosedForSend || !collector.isActive) {
            throw SevenZipException("Archive is closed")
        }
        this.extractAskMode = extractAskMode
        indexInArray = index
            // Precondition: imagePages holds a page for every index the engine extracts.
            val imagePage = imagePages[index]
            val downloadFile = bookHomeCacheDirectory.createImageCacheFile(imagePage.fileName);
            // The shared page object is changed in place, so every later copy sent for it carries
            // the cache path.
            imagePage.url = downloadFile.absolutePath.toString();

                if (emitDownloadingProgress) {
                    collector.launch {
                        if (collector.isActive)
                            collector.send(
                                Pair<Int, ArchivePage>(
                                    imagePage.indexInArray,
                                    imagePage.copy(
                                        status = BookPageStatus.Downloading.value,
                                        allImageSize = total,
                                        allCachedSize = complete
                                    )
                                )
                            )
                    }
                }
            // Creates the cache file, or truncates it if it already exists.
            val outputStream = FileOutputStream(downloadFile)
            val sequentialOutStream = SequentialOutStream(index, collector, imagePage, outputStream)
            sequentialOutStream.bytesRead = 0
            outSteam = sequentialOutStream
            return outSteam!!
    }

    /**
     * 单个文件解压结果
     */
    override fun setOperationResult(extractOperationResult: ExtractOperationResult?) {
        // Page of the entry last handed out by getStream, since the engine passes no index here.
        val record = imagePages.get(indexInArray)
        if (extractOperationResult != ExtractOperationResult.OK) {
            // Matched on the enum name, so only password failures set the flag and any other
            // failure just marks the page Failed.
            if (extractOperationResult?.name?.contains("WRONG_PASSWORD") == true) {
                hasPasswordError = true
            }
            collector.launch {
                if (collector.isActive) {
                    collector.send(
                        Pair<Int, ArchivePage>(
                            record.indexInArray,
                            record.copy(
                                status = BookPageStatus.Failed.value,
                                message = "Extract archive, failed: $extractOperationResult"
                            )
                        )
                    )
                }
            }
        } else {
            if (extractAskMode == ExtractAskMode.EXTRACT)
                completeCount += 1
            collector.launch {
                if (collector.isActive) {
                    collector.send(
                        Pair<Int, ArchivePage>(
                            record.indexInArray,
                            record.copy(
                                status = BookPageStatus.Downloaded.value,
                                allImageSize = total,
                                allCachedSize = complete
                            )
                        )
                    )
                }
            }
        }
        // Releases the file after the result is queued; the launched send may still run after this
        // point.
        outSteam?.close()
        outSteam = null
    }

    /**
     * 向 协作作用域 发送信息
     */
    private inner class SequentialOutStream(
        private val index: Int,
        val collector: ProducerScope<Pair<Int, ArchivePage>>,
        val page: ArchivePage, private val outputStream: OutputStream
    ) : ISequentialOutStream {
        /**
         * Bytes written to this entry so far; close() sets it back to zero.
         */
        var bytesRead: Long = 0
        private var lastProgressEmitElapsed = 0L

        override fun write(data: ByteArray?): Int {
            var written = 0
            if (data != null) {
                written = data.size
                bytesRead += written
                if (emitDownloadingProgress) {
                    val nowElapsed = SystemClock.elapsedRealtime()
                    // Throttle example with the 120 ms interval: writes at 1000, 1050 and 1130 ms
                    // emit at 1000 and 1130 only. The first write always emits, because the
                    // last-emit time starts at 0.
                    if (nowElapsed - lastProgressEmitElapsed >= MIN_PROGRESS_EMIT_INTERVAL_MS) {
                        lastProgressEmitElapsed = nowElapsed
                        // bytesRead is read when the coroutine runs, not when it is launched, so
                        // the reported count can be higher than at this write.
                        collector.launch {
                            if (collector.isActive)
                                collector.send(
                                    Pair<Int, ArchivePage>(
                                        page.indexInArray,
                                        page.copy(
                                            downloaded = bytesRead,
                                            status = BookPageStatus.Downloading.value,
                                            allImageSize = total,
                                            allCachedSize = complete
                                        )
                                    )
                                )
                        }
                    }
                }
                outputStream.write(data)
            }
            // Returning the full array size tells the engine that every byte was taken.
            return written;
        }

        fun close() {
            bytesRead = 0
            outputStream.close()
        }
    }

    /**
     * Releases the current entry's file when the extraction is abandoned between callbacks.
     */
    fun close() {
        isClosed = true
        outSteam?.close()
        outSteam = null
    }

    /**
     * The open-callback counts are ignored; progress comes only from the extract-callback setTotal
     * and setCompleted.
     */
    override fun setCompleted(files: Long?, bytes: Long?) {

    }

    override fun setTotal(files: Long?, bytes: Long?) {

    }

    companion object {
        /**
         * Minimum gap, in elapsedRealtime milliseconds, between two byte-progress updates for one
         * entry.
         */
        private const val MIN_PROGRESS_EMIT_INTERVAL_MS = 120L
    }
}
