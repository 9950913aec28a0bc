/*
 * Opens one pread session per page after the base class builds the page list. Each page is then
 * served as a sequential stream over its own session.
 */
package net.fenriria.app.ui.reader.contentreader.smb

import android.net.Uri

import java.io.InputStream

import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.DispersedReader
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.PreadSession
import net.fenriria.network.PreadSessionSequentialInputStream

/**
 * 百度网盘压缩包按页读取器，为每一页创建独立会话。
 */
class CymeVioDispersedReader(
    fileObject: FileObject,
    private val pan: CymeVioFileProvider
) : DispersedReader(fileObject, pan) {
    /**
     * Follows imagePages in order, so a page index also selects its session.
     */
    private val sessions = ArrayList<PreadSession>()

    /** 关闭所有pread会话。 */
    private fun closeSessions() {
        sessions.forEach { session ->
            runCatching {
                session.close()
            }
        }
        sessions.clear()
    }

    /** 读取百度网盘压缩包并创建分散会话。 */
    override suspend fun readArchive() {
        // Closing first keeps a repeated read from leaking old sessions or mixing them with new
        // ones.
        closeSessions()
        super.readArchive()
        for (page in imagePages) {
            // One page that cannot open aborts the whole read, and the sessions opened before it
            // stay in the list.
            val session = pan.openHttpArchiveSession(Uri.parse(page.url))
                ?: error("Failed to open Baidu Pan file: ${page.url}")
            sessions.add(session)
        }
    }

    /** 获取指定页索引的输入流。 */
    override fun getPageInputStream(index: Int): InputStream? {
        // Before a read or after close the list is empty, so this returns null.
        val session = sessions.getOrNull(index) ?: return null
        return PreadSessionSequentialInputStream(session)
    }

    /** 释放百度网盘会话资源。 */
    override fun close() {
        closeSessions()
    }
}
