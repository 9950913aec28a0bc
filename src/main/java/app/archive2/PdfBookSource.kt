/*
 * Presents a PDF as a book of page images. prepare runs initialize, which opens the document
 * through whichever handle type it holds, counts its pages and builds one ArchivePage per page.
 * createPageImage then walks the page indices in batches. It renders each page to a PNG in the
 * book's cache directory, or reuses a non-empty one already there, and emits the index with the
 * updated page. The ArchivePage objects in imagePages are changed in place, so their status, url
 * and downloaded values follow the latest result. close releases the renderer or document after
 * reading ends.
 */
package app.archive2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.SystemClock
import app.drive.AppLog
import com.bumptech.glide.f_2
import gc.PdfHandle
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.biometric.getBaseName
import app.cover.BitmapDecodeUtils
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import app.widget.childFile

/**
 * The document is handled as either a PdfRendererHandle or a PdfDocumentHolder, and close,
 * renderPageToFile and initialize each branch on that type.
 */
internal class PdfBookSource(
    private val bookId: String,
    private val document: PdfHandle,
    private val uri: Uri
) : ArchiveSource {

    private var totalBytes: Long = 0L
    /**
     * Only initialize fills this, so calling getPages or createPageImage before it throws because
     * the lateinit value is unset.
     */
    private lateinit var imagePages: ArrayList<ArchivePage>

    override val totalSize: Long get() = totalBytes

    override fun isReady(): Boolean = false

    override fun getCacheFile(coverCacheDirectory: File): File {
        // The name is built from a cache key of the uri, and the file is neither created nor
        // checked here.
        val cacheFile = File(coverCacheDirectory, BitmapDecodeUtils.cacheFileName(BitmapDecodeUtils.cacheKey(uri)))
        return cacheFile
    }

    override fun getPages(): ArrayList<ArchivePage> = imagePages

    /**
     * Gives null for every page, so page content reaches callers only as files rendered by
     * createPageImage.
     */
    override fun openPageStream(pageIndex: Int): InputStream? = null

    override fun createPageImage(
        bookCacheDirectory: File,
        batchSize: Int,
        preloadRadius: Int
    ): Flow<Pair<Int, ArchivePage>> {
        val flow = channelFlow {
            val cacheFile = getBookDirectory(bookCacheDirectory)
            val indices = getPages().indices.toList()
            val processQueue = f_2.k(preloadRadius, indices)
            val chunked = f_2.z(batchSize, processQueue)
            for (config in chunked) {
                for (index in config) {
                    val page = getPages()[index]
                    val file = cacheFile.childFile(page.fileName)
                    try {
                        // A non-empty file from an earlier pass counts as finished and skips
                        // rendering, so the length check is what decides whether a page is cached.
                        if (file.exists() && file.length() > 0L) {
                            page.url = file.absolutePath
                            page.status = BookPageStatus.Downloaded.value
                            page.downloaded = page.total
                            val update = Pair(index, page)
                            send(update)
                            continue
                        }

                        AppLog.info("[PDF] render page=$index start")
                        val start = SystemClock.elapsedRealtime()
                        renderPageToFile(file, index)
                        val costMs = SystemClock.elapsedRealtime() - start
                        val bytes = file.length()
                        AppLog.info("[PDF] render page=$index ok +${costMs}ms file=${bytes}")

                        page.url = file.absolutePath
                        page.status = BookPageStatus.Downloaded.value
                        page.downloaded = page.total
                        val update = Pair(index, page)
                        send(update)

                    } catch (t: Exception) {
                        AppLog.error("[PDF] render page=$index failed: ${t.message}")

                        // Removing a partly written file keeps the reuse check above from taking
                        // it as a finished page on the next pass.
                        if (file.exists()) {
                            file.delete()
                        }

                        // A failed page is still sent, so the collector gets one update per
                        // visited index whether it succeeded or not.
                        page.url = ""
                        page.status = BookPageStatus.Failed.value
                        page.message = t.message ?: "PDF render failed"
                        page.downloaded = 0
                        val update = Pair(index, page)
                        send(update)
                    }
                }
            }
        }

        // Rendering, file writes and sends run on the IO dispatcher, while the collector keeps its
        // own context.
        return flow.flowOn(Dispatchers.IO)
    }

    override fun getBookDirectory(bookCacheDirectory: File): File {
        val file = File(bookCacheDirectory, bookId.getBaseName("/"))
        if (file.exists() == false) {
            file.mkdirs()
        }
        return file
    }

    override fun close() {
        // Each close sits in runCatching so one failure doesn't skip the later steps. Clearing
        // renderer makes any later render fail with "PDF not loaded", and the handle's file is
        // deleted once it is closed.
        when (val handle = document) {
            is PdfRendererHandle -> {
                runCatching { handle.renderer?.close() }
                handle.renderer = null
                runCatching { handle.descriptor.close() }
                if (handle.file?.exists() == true) handle.file?.delete()
            }

            is PdfDocumentHolder -> {
                runCatching { handle.document.close() }
            }
        }
    }

    private fun renderPageToFile(outputFile: File, pageIndex: Int) {
        when (val handle = document) {
            is PdfRendererHandle -> {
                // A missing renderer throws IllegalStateException, and createPageImage catches it
                // and marks that page Failed.
                val renderer = handle.renderer ?: error("PDF not loaded")
                // page.use closes the page before the next one opens, and PdfRenderer allows only
                // one open page at a time.
                val page = renderer.openPage(pageIndex)
                page.use {
                    val w = page.width
                    val h = page.height
                    // Fit the longer edge into MAX_EDGE_PX, never above MAX_SCALE.
                    val scale = minOf(MAX_EDGE_PX.toFloat() / w, MAX_EDGE_PX.toFloat() / h, MAX_SCALE)
                    // For a 612x792 page the scale is min(3.35, 2.59, 4) = 2.59, giving 1584x2048.
                    // For 3000x4000 the scale is 0.512, giving 1536x2048.
                    val renderW = (w * scale).toInt().coerceAtLeast(1)
                    val renderH = (h * scale).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(renderW, renderH, Bitmap.Config.ARGB_8888)
                    // The white fill makes areas the page leaves unpainted come out white in the
                    // PNG instead of transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(
                        bitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                    FileOutputStream(outputFile).use { out ->
                        val ok = bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, out)
                        if (ok == false) {
                            throw IOException("PDF compress failed page=$pageIndex")
                        }
                    }
                    // A compress call that reports success but leaves no bytes is still treated as
                    // a failure, and the empty file is removed first.
                    if (!outputFile.isFile || outputFile.length() <= 0L) {
                        outputFile.delete()
                        throw IOException("PDF page render produced empty file page=$pageIndex")
                    }
                    bitmap.recycle()
                }
            }

            is PdfDocumentHolder -> {
                val doc = handle.document
                val page = doc.openPage(pageIndex)
                page.use {
                    // Point sizes are floored at 1 so the divisions below never use a zero width
                    // or height, and the scale rule matches the other branch.
                    val pw = page.pageWidthPoint.coerceAtLeast(1)
                    val ph = page.pageHeightPoint.coerceAtLeast(1)
                    val scale = minOf(MAX_EDGE_PX.toFloat() / pw, MAX_EDGE_PX.toFloat() / ph, MAX_SCALE)
                    val renderW = (pw * scale).toInt().coerceAtLeast(1)
                    val renderH = (ph * scale).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(renderW, renderH, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.renderPageBitmap(bitmap, 0, 0, renderW, renderH, false)
                    FileOutputStream(outputFile).use { out ->
                        val ok = bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, out)
                        if (ok == false) {
                            throw IOException("PDF compress failed page=$pageIndex")
                        }
                    }
                    if (!outputFile.isFile || outputFile.length() <= 0L) {
                        outputFile.delete()
                        throw IOException("PDF page render produced empty file page=$pageIndex")
                    }
                    bitmap.recycle()
                }
            }
        }
    }

    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            // totalBytes comes from the handle for this uri and is what totalSize reports.
            totalBytes = document.totalSize(uri)
            val pageCount = when (val handle = document) {
                is PdfRendererHandle -> {
                    // The renderer is created from the handle's descriptor here, and
                    // renderPageToFile and close both use this field.
                    handle.renderer = PdfRenderer(handle.descriptor)
                    handle.renderer?.pageCount ?: 0
                }

                is PdfDocumentHolder -> {
                    handle.document.getPageCount()
                }
            }

            // When the size is unknown (zero or less), the page count stands in as each page's
            // total. For example, 0 bytes and 12 pages gives each page a total of 12.
            var t = totalBytes
            if (t <= 0L) t = pageCount.toLong()
            imagePages = ArrayList(pageCount)
            for (index in 0 until pageCount) {
                imagePages.add(createArchivePage(index, t))
            }
        }
    }

    override suspend fun prepare(generation: Int, cacheDirectory: File) {
        withContext(Dispatchers.IO) {
            // Each call reruns initialize and replaces imagePages with fresh pages, so any earlier
            // statuses are lost.
            initialize()
        }
    }

    companion object {
        private const val PNG_QUALITY = 92
        private const val MAX_EDGE_PX = 2048
        private const val MAX_SCALE = 4f

        /**
         * The title counts from one and the file name from zero, so index 0 becomes "Page 1" and
         * "pdf_page_0.png". size, total and downloaded all start equal, and createPageImage later
         * sets url and status.
         */
        private fun createArchivePage(index: Int, total: Long): ArchivePage {
            val page = ArchivePage(
                index,
                "Page ${index + 1}",
                "pdf_page_$index.png",
                size = total,
                total = total,
                downloaded = total,
                lastModified = 0L,
                sortIndex = index
            )
            return page
        }
    }
}
