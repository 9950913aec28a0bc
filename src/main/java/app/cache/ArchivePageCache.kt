/*
 * Keeps one open page handle per page index of an archive, opened through the session factory the
 * first time a page is checked and reused afterwards. isPageDownloaded fills the list,
 * getPageSource and openPageStream only read it, and closeAll, reset, loadPages and trimTo close
 * any handle they drop. lock3 guards the list, while page URLs come from the inherited lock.
 */
package app.cache

import android.net.Uri
import app.archive2.BaseArchiveSource
import app.archive2.PageAccess
import app.source.BlockPreadCache
import app.source.FileSource
import app.source.PreadInputStream
import cloudauth.SessionFactory
import net.fenriria.app.model.FileObject
import java.io.InputStream

/**
 * 作用：压缩包图片缓存实现（按页缓存）。
 * 原理：创建条目、复用句柄、页面状态管理。
 */
class ArchivePageCache(
    fileObject: FileObject,
    fileProvider: FileSource,
    val archive: SessionFactory
) : BaseArchiveSource(fileObject, fileProvider), PageAccess {

    /**
     * Slot i holds page i's handle, or null if it is not opened yet; loadPages and reset size the
     * list to the page count.
     */
    val entries = mutableListOf<BlockPreadCache?>()
    val lock3 = Any()

    override fun getPageSource(index: Int): BlockPreadCache? = synchronized(lock3) {
        entries.getOrNull(index)
    }

    override fun close() {
        closeAll()
    }

    override fun isPageDownloaded(index: Int): Boolean {
        val url = synchronized(lock) {
            if (index < 0 || index >= pages.size) return false
            pages[index].url
        }
        synchronized(lock3) {
            if (index in entries.indices && entries[index] != null) return true
            while (entries.size <= index) entries.add(null)
        }
        // The handle is opened outside lock3, so the list may change meanwhile; the checks below
        // close the new handle if its slot was trimmed away or already filled.
        val entry = archive.open(Uri.parse(url)) ?: return false
        synchronized(lock3) {
            if (index !in entries.indices) {
                entry.runCatching { close() }
                return false
            }
            if (entries[index] != null) {
                entry.runCatching { close() }
                return true
            }
            entries[index] = entry
        }
        return true
    }

    override fun openPageStream(index: Int): InputStream? {
        val source = synchronized(lock3) { entries.getOrNull(index) } ?: return null
        return PreadInputStream(source)
    }

    override suspend fun loadPages() {
        closeAll()
        super.loadPages()
        synchronized(lock3) { trimTo(pages.size) }
    }

    fun closeAll() {
        synchronized(lock3) {
            entries.forEach { it?.runCatching { close() } }
            entries.clear()
        }
    }

    fun reset() {
        synchronized(lock3) {
            entries.forEach { it?.runCatching { close() } }
            entries.clear()
            trimTo(synchronized(lock) { pages.size })
        }
    }

    /**
     * Callers hold lock3. For example, size 2 with count 5 appends three nulls, and size 5 with
     * count 3 removes and closes the last two handles.
     */
    fun trimTo(count: Int) {
        while (entries.size < count) entries.add(null)
        while (entries.size > count) {
            entries.removeAt(entries.lastIndex)?.runCatching { close() }
        }
    }
}
