/*
 * Serves WebDAV image pages by keeping one PreadSession per page. The sessions are opened in
 * imagePages order after super.readArchive, so getPageInputStream can look a session up by page
 * index. Each re-read and close releases them.
 */
package net.fenriria.app.ui.reader.contentreader.smb

import android.net.Uri

import java.io.InputStream

import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.DispersedReader
import net.fenriria.network.PreadSession
import net.fenriria.network.PreadSessionSequentialInputStream
import net.fenriria.webdav.WebDavFileProvider

class WebDavDispersedReader(
    fileObject: FileObject,
    private val webDav: WebDavFileProvider,
) : DispersedReader(fileObject, webDav) {

    /**
     * Index i holds the session for imagePages[i].
     */
    private val sessions = mutableListOf<PreadSession>()

    private fun closeSessions() {
        // A failing close is swallowed, so every session is still tried before the list is
        // cleared.
        sessions.forEach { s -> runCatching { s.close() } }
        sessions.clear()
    }

    override suspend fun readArchive() {
        closeSessions()
        super.readArchive()
        for (page in imagePages) {
            // One page that fails to open aborts the whole read. Sessions opened before it stay
            // listed until the next close.
            val session =
                webDav.openHttpArchiveSession(Uri.parse(page.url))
                    ?: error("Failed to open WebDAV file: ${page.url}")
            sessions.add(session)
        }
    }

    override fun getPageInputStream(index: Int): InputStream? {
        // Before readArchive, or for an out-of-range index, this gives null.
        val session = sessions.getOrNull(index) ?: return null
        return PreadSessionSequentialInputStream(session)
    }

    override fun close() {
        closeSessions()
    }
}
