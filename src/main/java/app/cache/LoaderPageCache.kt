/*
 * Holds one page source handle per page index, opened from the loader on demand and reused by
 * later reads. isPageDownloaded opens and stores handles, the read methods only look them up, and
 * loadPages, reset, closeAll and close release them. lock2 guards the list; page URLs and the page
 * count come from the base class under its own lock.
 */
package app.cache

import android.net.Uri
import app.archive2.BaseArchiveSource
import app.archive2.PageAccess
import app.source.CymeVioFileSource
import app.source.BlockPreadCache
import app.source.PreadInputStream
import net.fenriria.app.model.FileObject
import java.io.InputStream

/**
 * 作用：按页缓存页源句柄。
 * 原理：按需打开句柄、复用已缓存条目、统一关闭。
 */
class LoaderPageCache(
    fileObject: FileObject,
    val loader: CymeVioFileSource
) : BaseArchiveSource(fileObject, loader), PageAccess {

    val entries = mutableListOf<BlockPreadCache?>()
    val lock2 = Any()

    override fun getPageSource(index: Int): BlockPreadCache? = synchronized(lock2) {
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
        synchronized(lock2) {
            if (index in entries.indices && entries[index] != null) return true
            while (entries.size <= index) entries.add(null)
        }
        val entry = loader.openSession(Uri.parse(url)) ?: return false
        synchronized(lock2) {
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
        val source = synchronized(lock2) { entries.getOrNull(index) } ?: return null
        return PreadInputStream(source)
    }

    /**
     * Handles are closed before reloading so none point at old pages; afterwards the list is
     * padded with nulls to the new page count.
     */
    override suspend fun loadPages() {
        closeAll()
        super.loadPages()
        synchronized(lock2) { trimTo(pages.size) }
    }

    fun closeAll() {
        synchronized(lock2) {
            // runCatching keeps one failing close from stopping the rest.
            entries.forEach { it?.runCatching { close() } }
            entries.clear()
        }
    }

    /**
     * Unlike closeAll, this leaves one null slot per current page; lock2 is held while the
     * inherited lock is taken for the page count.
     */
    fun reset() {
        synchronized(lock2) {
            entries.forEach { it?.runCatching { close() } }
            entries.clear()
            trimTo(synchronized(lock) { pages.size })
        }
    }

    fun trimTo(count: Int) {
        while (entries.size < count) entries.add(null)
        while (entries.size > count) {
            entries.removeAt(entries.lastIndex)?.runCatching { close() }
        }
    }
}
