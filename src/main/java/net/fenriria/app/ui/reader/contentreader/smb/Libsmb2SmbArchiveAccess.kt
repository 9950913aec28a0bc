/*
 * Wraps a native SMB archive session for archive reading. Header sniffing, 7-Zip random reads and
 * Zip4j streaming all go through that one session, and release closes it.
 */
package net.fenriria.app.ui.reader.contentreader.smb

import java.io.File
import java.io.InputStream

import net.sf.sevenzipjbinding.IInStream
import net.fenriria.network.PreadSession
import net.fenriria.network.PreadSessionRandomInStream
import net.fenriria.network.PreadSessionSequentialInputStream
import net.fenriria.network.SmbNativeArchiveSession

/** 用于归档读取的SMB访问封装。 */
class Libsmb2SmbArchiveAccess(
    private val session: SmbNativeArchiveSession,
    override val uncPath: String,
    override val zipCatalogCacheKey: String? = null,
    override val zipCatalogCacheDir: File? = null
) : SmbArchiveAccess {

    /**
     * The size is taken from the session on every access.
     */
    override val fileSize: Long
        get() = session.size

    /** 读取文件前N个字节。 */
    override fun readFirstBytes(count: Int): ByteArray {
        val data = ByteArray(count)
        val read = session.pread(data, fileOffset = 0L, length = count)
        // The whole count must arrive. A 4-byte request that returns 2 bytes throws
        // IllegalArgumentException instead of returning a partly filled array.
        require(read >= count) { "Byte array is too small" }
        return data
    }

    /** 创建7-Zip SDK随机访问入流。 */
    override fun openSevenZipInStream(): IInStream {
        // The current session size is passed, so seeks are bounded by the remote file length.
        return PreadSessionRandomInStream(session, session.size)
    }

    /** 创建Zip4j入流。 */
    override fun openZip4jInputStream(): InputStream {
        return PreadSessionSequentialInputStream(session)
    }

    /** 返回封装的SMB会话。 */
    override fun preadSessionOrNull(): PreadSession {
        // Unlike the interface's nullable return, this one never gives null.
        return session
    }

    /** 释放SMB会话。 */
    override fun release() {
        // Streams opened from this object share the session, so release should follow their use.
        session.close()
    }
}
