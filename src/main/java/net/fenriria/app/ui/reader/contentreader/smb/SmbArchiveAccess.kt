package net.fenriria.app.ui.reader.contentreader.smb

import net.sf.sevenzipjbinding.IInStream
import net.fenriria.network.PreadSession
import java.io.File
import java.io.InputStream

interface SmbArchiveAccess {
    val fileSize: Long
    val uncPath: String
    fun openSevenZipInStream(): IInStream
    fun openZip4jInputStream(): InputStream

    /** Positional-read session for the file, or null when the backend has none. */
    fun preadSessionOrNull(): PreadSession?

    fun readFirstBytes(count: Int): ByteArray

    /**
     * With the default nulls, the ZIP catalog disk cache is skipped. It needs both directory and
     * key.
     */
    val zipCatalogCacheDir: File? get() = null

    val zipCatalogCacheKey: String? get() = null

    /**
     * SMBArchiveReader calls this after closing its archive and stream.
     */
    fun release()
}
