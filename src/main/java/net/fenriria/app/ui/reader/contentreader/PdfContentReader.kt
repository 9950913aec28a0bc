/*
 * Opens a PDF as a ParcelFileDescriptor and turns its pages into PNG files that the reader shows
 * as images. An instance comes from open or openDownloadedPdf. readArchive must run next: it
 * creates the shared PdfRenderer and the imagePages list that every later render depends on.
 * provideImageCacheFlow, retryPage and the cover methods then render pages into cache files and
 * update the shared ArchivePage objects in place. close releases the renderer, the descriptor and
 * any temporary copy this reader made.
 */
package net.fenriria.app.ui.reader.contentreader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.orhanobut.logger.Logger

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.math.min
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.smb.createImageCacheFile
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.toSimpleFilename

/**
 * PDF：整页 [PdfRenderer] 渲染为 PNG。
 * 缓存文件：`<bookCacheDirectory>/<简化文件名>/pdf_page_N.png`。
 */
class PdfContentReader private constructor(
    private val displayFilename: String,
    private val parcelFileDescriptor: ParcelFileDescriptor,
    private val ownedTempFile: File?,
    private val coverUri: Uri,
    private val coverSize: Long,
    private val coverModified: Long
) : ContentReader {

    /**
     * Set only by readArchive, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var imagePages: ArrayList<ArchivePage>
    override var totalImageSize = 0L
    /**
     * Pages exist only as rendered PNG files, so no raw input stream is offered and
     * getPageInputStream returns null.
     */
    override var canReadPageInputStream = false
    override fun getPageInputStream(index: Int) = null

    /**
     * Null before readArchive and after close; callers below either return early or throw when it
     * is null.
     */
    private var pdfRenderer: PdfRenderer? = null

    override suspend fun readArchive() {
        withContext(Dispatchers.IO) {
            // Closing any earlier renderer first lets readArchive run again without leaving a
            // second renderer open on the same descriptor.
            closeRendererOnly()
            val renderer = PdfRenderer(parcelFileDescriptor)
            pdfRenderer = renderer
            val pageCount = renderer.pageCount
            // The renderer is already stored at this point, so it stays open after this throw
            // until close is called.
            if (pageCount <= 0) {
                throw IllegalStateException("PDF has no pages")
            }
            var sumBytes = 0L
            val list = ArrayList<ArchivePage>(pageCount)
            for (i in 0 until pageCount) {
                renderer.openPage(i).use { page ->
                    val w = page.width
                    val h = page.height
                    // An estimate in ARGB bytes at the page's point size, not at the scaled render
                    // size. For example, 595×842 gives 2,003,980.
                    val approx = w.toLong() * h * 4L
                    sumBytes += approx
                    // total, downloaded and size are all the same estimate because nothing is
                    // downloaded; rendering is local.
                    list.add(
                        ArchivePage(
                            index = i,
                            simpleName = "Page ${i + 1}",
                            fileName = "pdf_page_$i.png",
                            total = approx,
                            downloaded = approx,
                            size = approx,
                            indexInArray = i
                        )
                    )
                }
            }
            // Assigned only after every page has opened, so an exception partway through leaves
            // the earlier value in place.
            imagePages = list
            totalImageSize = sumBytes
        }
    }

    override fun createCoverCacheFilename(coverCacheDirectory: File): File {
        // The key uses the source URI, size and modified time, so a changed file gets a different
        // cover filename.
        val key = CoverCacheKey.fromUri(coverUri, coverSize, coverModified)
        return File(coverCacheDirectory, CoverCacheKey.toFilename(key))
    }

    override fun provideImageCacheFlow(
        bookCacheDirectory: File,
        priorityPrefetchCount: Int
    ): Flow<Pair<Int, ArchivePage>> {
        return channelFlow {
            val bookCache = createBookCacheHomeDirectory(bookCacheDirectory)
            // Without a loaded renderer the flow ends with no emissions, though the cache
            // directory has still been created.
            val renderer = pdfRenderer ?: return@channelFlow
            val allIndices = imagePages.indices.toList()
            // Int.MAX_VALUE means one batch. Otherwise p is clamped to [0, size]: with 10 pages
            // and p=3 the batches are 0..2 and 3..9, and p=0 or p≥10 gives a single batch. Batches
            // run in sequence, so pages are emitted in index order.
            val batches = if (priorityPrefetchCount == Int.MAX_VALUE) {
                listOf(allIndices)
            } else {
                val p = priorityPrefetchCount.coerceAtLeast(0).coerceAtMost(allIndices.size)
                buildList {
                    if (p > 0) add(allIndices.take(p))
                    if (p < allIndices.size) add(allIndices.drop(p))
                }
            }
            for (batch in batches) {
                for (index in batch) {
                    val page = imagePages[index]
                    val outFile = bookCache.createImageCacheFile(page.fileName)
                    // A non-empty PNG from an earlier run is reused; a missing or zero-length file
                    // is rendered again.
                    if (!outFile.exists() || outFile.length() <= 0L) {
                        renderPageToPng(renderer, index, outFile)
                    }
                    // The shared ArchivePage is changed in place, so holders of imagePages see the
                    // new url and status too.
                    page.url = outFile.absolutePath
                    page.status = BookPageStatus.Downloaded.value
                    page.downloaded = page.total
                    // send suspends until the collector takes the value, and flowOn keeps the
                    // rendering on the IO dispatcher.
                    send(index to page)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun readCoverImage(coverCacheDirectory: File, complete: (File) -> Unit) {
        // Throws if readArchive has not run. Otherwise it renders page 0 on the calling thread and
        // overwrites any cached cover.
        val renderer = pdfRenderer ?: throw IllegalStateException("PDF not loaded")
        val dest = createCoverCacheFilename(coverCacheDirectory)
        renderPageToPng(renderer, 0, dest)
        complete(dest)
    }

    override suspend fun updateCoverImage(index: Int, coverCacheDirectory: File) {
        withContext(Dispatchers.IO) {
            val renderer = pdfRenderer ?: return@withContext
            val dest = createCoverCacheFilename(coverCacheDirectory)
            // The index is clamped, so 50 with 10 pages becomes 9 and -1 becomes 0. The result
            // overwrites the same cover file that readCoverImage writes.
            renderPageToPng(renderer, index.coerceIn(0, imagePages.lastIndex), dest)
        }
    }

    override fun createBookCacheHomeDirectory(bookCacheDirectory: File): File {
        // The folder name comes from toSimpleFilename of the display name; the result of mkdirs is
        // not checked.
        val dir = File(bookCacheDirectory, displayFilename.toSimpleFilename())
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    override fun close() {
        closeRendererOnly()
        // Close errors are swallowed. The temp file is deleted only when this reader created it in
        // open's copy path.
        runCatching { parcelFileDescriptor.close() }
        ownedTempFile?.let { if (it.exists()) it.delete() }
    }

    private fun closeRendererOnly() {
        // The renderer is closed before the descriptor that it reads from.
        runCatching { pdfRenderer?.close() }
        pdfRenderer = null
    }

    suspend fun retryPage(
        indexInArray: Int,
        bookCacheDirectory: File,
        onPageUpdate: (Pair<Int, ArchivePage>) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val renderer = pdfRenderer ?: return@withContext
            // Out-of-range indices are ignored with no callback.
            if (indexInArray !in imagePages.indices) return@withContext
            val page = imagePages[indexInArray]
            val bookCache = createBookCacheHomeDirectory(bookCacheDirectory)
            val outFile = bookCache.createImageCacheFile(page.fileName)
            // Unlike the flow, the existing file is deleted first, so the page is always rendered
            // again even if its PNG is valid.
            if (outFile.exists()) outFile.delete()
            renderPageToPng(renderer, indexInArray, outFile)
            page.url = outFile.absolutePath
            page.status = BookPageStatus.Downloaded.value
            page.downloaded = page.total
            // The callback runs on the IO dispatcher, not on the caller's context.
            onPageUpdate(indexInArray to page)
        }
    }

    private fun renderPageToPng(renderer: PdfRenderer, pageIndex: Int, outFile: File) {
        // PdfRenderer allows only one open page at a time, so renders on one renderer are serialized.
        synchronized(renderer) { renderer.openPage(pageIndex).use { page ->
            val wPt = page.width
            val hPt = page.height
            val maxSide = 2048f
            // Fits the longer side to 2048 px, at most 4x of the page's point size. For
            // example, 595×842 gives min(3.44, 2.43) = 2.43, so 1446×2048. A 100×100 page would
            // get 20.48, capped to 4 for 400×400. A side already above 2048 is shrunk to 2048.
            val scale = min(maxSide / wPt, maxSide / hPt).coerceAtMost(4f)
            val targetW = (wPt * scale).toInt().coerceAtLeast(1)
            val targetH = (hPt * scale).toInt().coerceAtLeast(1)
            // ARGB_8888 uses 4 bytes per pixel, so a 1446×2048 page needs about 11.8 MB while it
            // is held.
            val bmp = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
            // A new bitmap is transparent, so filling it with white first stops pages that have no
            // opaque background from coming out see-through.
            bmp.eraseColor(Color.WHITE)
            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            FileOutputStream(outFile).use { out ->
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 92, out)) {
                    Logger.e("[PDF] compress failed page=$pageIndex")
                }
            }
            // Frees the pixel memory at once instead of waiting for garbage collection, since a
            // bitmap is created on every render.
            bmp.recycle()
        } }
    }

    companion object {
        suspend fun open(context: Context, fileObject: FileObject): PdfContentReader =
            withContext(Dispatchers.IO) {
                // For Local files a non-blank uriString takes priority; every other protocol uses
                // fileObject.uri().
                val uri = when (fileObject.protocolType) {
                    ProtocolType.Local -> {
                        val u = fileObject.uriString
                        if (!u.isNullOrBlank()) Uri.parse(u) else Uri.parse(fileObject.uri())
                    }
                    else -> Uri.parse(fileObject.uri())
                }
                val resolver = context.contentResolver
                // This call throws FileNotFoundException when the URI cannot be opened. A null
                // result falls through to copying the stream into a temporary file.
                val directPfd = resolver.openFileDescriptor(uri, "r")
                if (directPfd != null) {
                    return@withContext PdfContentReader(
                        displayFilename = fileObject.name,
                        parcelFileDescriptor = directPfd,
                        ownedTempFile = null,
                        coverUri = uri,
                        coverSize = fileObject.size,
                        coverModified = fileObject.updateTime
                    )
                }
                // The name is based on the current time in milliseconds. The reader owns this file
                // and deletes it on close.
                val temp = File(context.cacheDir, "pdf_open_${System.currentTimeMillis()}.pdf")
                resolver.openInputStream(uri).use { input ->
                    checkNotNull(input) { "Cannot open PDF" }
                    FileOutputStream(temp).use { out -> input.copyTo(out) }
                }
                val pfd =
                    ParcelFileDescriptor.open(temp, ParcelFileDescriptor.MODE_READ_ONLY)
                        ?: error("Cannot open PDF temp file")
                PdfContentReader(
                    displayFilename = fileObject.name,
                    parcelFileDescriptor = pfd,
                    ownedTempFile = temp,
                    coverUri = uri,
                    coverSize = fileObject.size,
                    coverModified = fileObject.updateTime
                )
            }

        /**
         * ParcelFileDescriptor.open throws FileNotFoundException for a missing file. ownedTempFile
         * is null, so close leaves pdfFile in place.
         */
        @Throws(FileNotFoundException::class)
        fun openDownloadedPdf(
            displayFilename: String,
            pdfFile: File,
            coverUri: Uri,
            coverSize: Long,
            coverModified: Long
        ): PdfContentReader {
            val pfd =
                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                    ?: error("Cannot open downloaded PDF")
            return PdfContentReader(
                displayFilename = displayFilename,
                parcelFileDescriptor = pfd,
                ownedTempFile = null,
                coverUri = coverUri,
                coverSize = coverSize,
                coverModified = coverModified
            )
        }
    }
}
