/*
 * Common contract for page sources: readArchive fills imagePages and totalImageSize, callers
 * re-read those fields afterwards, and close ends use of the reader.
 */
package net.fenriria.app.ui.reader.contentreader

import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import net.fenriria.app.model.ArchivePage

interface ContentReader {

    var totalImageSize: Long

    /**
     * 最新一次归档解析出的图片列表。
     * 调用方应当重新读取此字段获取最新值。
     */
    var imagePages: ArrayList<ArchivePage>

    /**
     * 为 true 时可通过 [getPageInputStream] 按 imagePages.index 直接获取某页的 InputStream。
     */
    var canReadPageInputStream: Boolean

    /**
     * 直接返回归档内第 [index] 张图片的流式数据。仅当 [canReadPageInputStream]=true 时可用。
     * 调用方负责关闭返回的 InputStream。
     */
    @Throws(IOException::class)
    fun getPageInputStream(index: Int): InputStream?

    suspend fun readArchive()

    /**
     * The resulting cover file is handed to the complete callback rather than returned.
     */
    @Throws(IOException::class)
    fun readCoverImage(coverCacheDirectory: File, complete: (File) -> Unit)

    suspend fun updateCoverImage(index: Int, coverCacheDirectory: File)

    /**
     * CoverImageUpdater uses the returned File as the destination of the finished cover.
     */
    fun createCoverCacheFilename(coverCacheDirectory: File): File

    fun createBookCacheHomeDirectory(bookCacheDirectory: File): File

    fun provideImageCacheFlow(
        bookCacheDirectory: File,
        priorityPrefetchCount: Int = Integer.MAX_VALUE,
    ): Flow<Pair<Int, ArchivePage>>

    fun close()
}
