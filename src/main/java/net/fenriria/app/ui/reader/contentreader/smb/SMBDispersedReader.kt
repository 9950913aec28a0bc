/*
 * Serves a set of separate SMB image files as pages. After the base class fills imagePages,
 * readArchive opens one native session per page URL and wraps each one in a sequential stream, so
 * page index i maps to the i-th stream. Sessions stay open until the next readArchive or close.
 */
package net.fenriria.app.ui.reader.contentreader.smb

import android.net.Uri
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.DispersedReader
import net.fenriria.network.PreadSessionSequentialInputStream
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.network.SmbNativeArchiveSession
import java.io.InputStream

/**
 * SMB dispersed images: opens one native SMB session per image page and reads it sequentially.
 */
class SMBDispersedReader(
    fileObject: FileObject,
    private val hybrid: SMBHybridFileProvider
) : DispersedReader(fileObject, hybrid) {

    private val sessions = mutableListOf<SmbNativeArchiveSession>()
    private val streams = mutableListOf<PreadSessionSequentialInputStream>()

    private fun closeSessions() {
        sessions.forEach { runCatching { it.close() } }
        sessions.clear()
        streams.clear()
    }

    override suspend fun readArchive() {
        // Earlier sessions are closed first, so a repeated read does not leave them open; a
        // failure partway keeps the sessions opened so far until close.
        closeSessions()
        super.readArchive()
        for (page in imagePages) {
            val session = hybrid.openNativeArchiveSession(Uri.parse(page.url))
                ?: throw IllegalStateException("Failed to open SMB file: ${page.url}")
            sessions.add(session)
            streams.add(PreadSessionSequentialInputStream(session))
        }
    }

    /**
     * An index out of range returns null instead of throwing.
     */
    override fun getPageInputStream(index: Int): InputStream? = streams.getOrNull(index)

    override fun close() {
        closeSessions()
    }
}
