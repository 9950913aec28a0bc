/*
 * Streams a ZIP through zip4j and writes each image entry to the cache file of an ArchivePage. It
 * updates that page's url, status and downloaded count, and pushes its indexInArray with the page
 * to the producer channel. An entry is first matched to a page by normalized path; if none
 * matches, it takes the next page, by indexInArray, not yet written. Directories, unnamed entries,
 * non-images and entries left over once every page is used are skipped. Writing no image raises an
 * IllegalStateException, and zip4j password errors become ArchivePasswordRequiredException.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import java.io.File
import java.io.InputStream
import java.util.Collections
import java.util.IdentityHashMap

import kotlinx.coroutines.channels.ProducerScope

import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.io.inputstream.ZipInputStream
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.smb.createImageCacheFile
import net.fenriria.app.utils.image.ImageUtil

/**
 * 使用 zip4j [ZipInputStream] 顺序读取 ZIP 中的图片。
 *
 * - 优先按路径规范化匹配 [ArchivePage.fileName]
 * - 若无法按路径命中，则按 entry 顺序依次分配到按 indexInArray 排序的页面
 */
object Zip4jFallbackExtractor {

    fun extractAllImages(
        openInputStream: () -> InputStream,
        password: String?,
        imagePages: ArrayList<ArchivePage>,
        bookHomeCacheDirectory: File,
        collector: ProducerScope<Pair<Int, ArchivePage>>,
    ) {
        try {
            // Keyed by normalized fileName, so backslashes and leading slashes in entry names
            // don't matter; if two pages normalize to the same key, the later one wins.
            val pagesByIndex = imagePages.associateBy { normalizePath(it.fileName) }
            // The order fallback walks pages by indexInArray, skipping pages already written, and
            // advances one per entry that has no path match.
            val unmatchedPlaceholders = imagePages.sortedBy { it.indexInArray }
            // Identity-based, so a page counts as written by reference, whatever ArchivePage
            // defines as equals.
            val assignedPages: MutableSet<ArchivePage> =
                Collections.newSetFromMap(IdentityHashMap<ArchivePage, Boolean>())
            var matched = 0
            var assignedByOrder = 0

            openInputStream().use { rawStream ->
                val charPwd = password?.toCharArray()
                ZipInputStream(rawStream, charPwd).use { zipIn ->
                    var localHeader = zipIn.nextEntry
                    while (localHeader != null) {
                        if (localHeader.isDirectory) {
                            localHeader = zipIn.nextEntry
                            continue
                        }
                        val entryName = localHeader.fileName
                        if (entryName == null) {
                            localHeader = zipIn.nextEntry
                            continue
                        }
                        val entryPath = normalizePath(entryName)
                        if (!ImageUtil.isRealArchiveImageEntry(entryPath)) {
                            localHeader = zipIn.nextEntry
                            continue
                        }
                        val matchedPage = pagesByIndex[entryPath]
                        // Example: pages a, b, c have indexInArray 0, 1, 2. Entry x.jpg has no
                        // path match and takes a. Entry b.jpg takes b by path. Entry y.jpg then
                        // skips b here and takes c.
                        while (matchedPage == null &&
                            assignedByOrder < unmatchedPlaceholders.size &&
                            unmatchedPlaceholders[assignedByOrder] in assignedPages
                        ) {
                            assignedByOrder++
                        }
                        val targetPage =
                            matchedPage
                                ?: if (assignedByOrder < unmatchedPlaceholders.size) {
                                    val fallback = unmatchedPlaceholders[assignedByOrder]
                                    assignedByOrder++
                                    fallback
                                } else {
                                    null
                                }
                        if (targetPage == null) {
                            localHeader = zipIn.nextEntry
                            continue
                        }
                        assignedPages.add(targetPage)
                        val out = bookHomeCacheDirectory.createImageCacheFile(targetPage.fileName)
                        out.outputStream().use { fileOut -> zipIn.copyTo(fileOut) }
                        targetPage.url = out.absolutePath
                        targetPage.status = BookPageStatus.Downloaded.value
                        targetPage.downloaded = targetPage.size
                        // trySend does not suspend and its result is not checked, so extraction
                        // continues whether or not the channel accepts the page.
                        collector.trySend(targetPage.indexInArray to targetPage)
                        matched++
                        localHeader = zipIn.nextEntry
                    }
                }
            }
            // This IllegalStateException is not a ZipException, so it leaves the method without
            // going through the password check.
            if (matched == 0) {
                error("zip4j fallback extracted 0 images")
            }
        } catch (e: ZipException) {
            if (e.message?.lowercase()?.contains("password") == true) {
                throw ArchivePasswordRequiredException("Archive password required in zip4j fallback")
            }
            throw e
        }
    }

    /**
     * For example, a backslash path like \img\01.jpg becomes img/01.jpg; letter case is kept.
     */
    private fun normalizePath(path: String): String = path.replace('\\', '/').trimStart('/')
}
