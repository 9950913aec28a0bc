/*
 * Treats loose image files in one folder as a book. readArchive asks the FileProvider for the
 * entries beside fileObject and keeps only the image files, while readArchiveQuickOpenCurrentImage
 * loads just fileObject itself. Both replace imagePages and totalImageSize while holding
 * dispersedPageListLock. The cover, cache-flow and close methods do no work.
 */
package net.fenriria.app.ui.reader.contentreader

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.network.FileProvider

abstract class DispersedReader(val fileObject: FileObject, val provider: FileProvider) :
    ContentReader {
    override var totalImageSize: Long = 0L
    override var imagePages: ArrayList<ArchivePage> = arrayListOf()
    override var canReadPageInputStream: Boolean = true
    protected val dispersedPageListLock = Any()

    /**
     * 只载入当前文件这一页，不扫描同目录的其他文件。
     */
    suspend fun readArchiveQuickOpenCurrentImage() {
        synchronized(dispersedPageListLock) {
            imagePages.clear()
            totalImageSize = 0L
            // For a non-image file, the list stays empty and the total stays 0.
            if (fileObject.type != FileType.ImageFile) {
                return
            }
            // The index is 0 because this page is the only entry.
            val ap = ArchivePage(
                0,
                fileObject.name,
                fileObject.name,
                fileObject.uri(),
                fileObject.size,
                fileObject.size,
                fileObject.size,
                fileObject.size,
            )
            totalImageSize = fileObject.size
            imagePages.add(ap)
        }
    }

    override suspend fun readArchive() {
        val pl = provider.listParentFiles(fileObject)
        val imgs = arrayListOf<ArchivePage>()
        var readSize = 0L
        // Inside the lambda, fileObject is each sibling entry and shadows the reader's own
        // property. The index is the position in the full listing, non-image entries included: for
        // [a.txt, b.jpg], b.jpg gets index 1 but sits at imagePages position 0.
        pl.forEachIndexed { index, fileObject ->
            if (fileObject.type == FileType.ImageFile) {
                val ap = fileObject.let {
                    ArchivePage(
                        index,
                        it.name,
                        it.name,
                        it.uri(),
                        it.size,
                        it.size,
                        it.size,
                        it.size,
                    )
                }
                readSize += fileObject.size
                imgs.add(ap)
            }
        }
        // The list is built without the lock and swapped in under it, so code holding the same
        // lock never sees a half-built list.
        synchronized(dispersedPageListLock) {
            imagePages.clear()
            imagePages.addAll(imgs)
            this.totalImageSize = readSize
        }
    }

    override suspend fun updateCoverImage(index: Int, coverCacheDirectory: File) {

    }

    override fun readCoverImage(coverCacheDirectory: File, complete: (File) -> Unit) {

    }

    /**
     * The result is built from fileObject.uri(), and coverCacheDirectory is ignored.
     */
    override fun createCoverCacheFilename(coverCacheDirectory: File): File {
        return File(fileObject.uri())
    }

    override fun createBookCacheHomeDirectory(bookCacheDirectory: File): File {
        // This is a subdirectory named after the file, inside bookCacheDirectory.
        return File(bookCacheDirectory, fileObject.name)
    }

    override fun provideImageCacheFlow(
        bookCacheDirectory: File,
        priorityPrefetchCount: Int,
    ): Flow<Pair<Int, ArchivePage>> {
        // Completes at once without emitting, whatever priorityPrefetchCount is.
        return flow {
            // 散页直接读取文件，无需缓存，不发射任何页
        }
    }

    override fun close() {

    }
}
