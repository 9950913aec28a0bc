/*
 * Exposes an HTTP pread session through the archive access interface. Header reads, 7-Zip random
 * access and Zip4j sequential streams all read from this one session, which release closes.
 */
package net.fenriria.app.ui.reader.contentreader.smb

import java.io.File
import java.io.InputStream

import net.sf.sevenzipjbinding.IInStream
import net.fenriria.network.PreadSession
import net.fenriria.network.PreadSessionRandomInStream
import net.fenriria.network.PreadSessionSequentialInputStream

/** 封装HTTP会话用于归档读取。 */
class HttpPreadArchiveAccess(
    private val session: PreadSession,
    override val uncPath: String,
    override val zipCatalogCacheKey: String? = null,
    override val zipCatalogCacheDir: File? = null
) : SmbArchiveAccess {
    /**
     * The size is asked of the session on each access rather than stored.
     */
    override val fileSize: Long
        get() = session.size

    /** 返回封装的HTTP会话。 */
    override fun preadSessionOrNull(): PreadSession? = session

    /** 通过HTTP读取前N个字节。 */
    override fun readFirstBytes(count: Int): ByteArray {
        val buffer = ByteArray(count)
        val n = session.pread(buffer, fileOffset = 0, length = count)
        // A short read fails with IllegalArgumentException. For example, a 3-byte file asked for 8
        // bytes returns n=3 and is rejected rather than zero-padded.
        require(n >= count) { "HTTP pread readFirstBytes short read n=$n" }
        return buffer
    }

    /** 创建 7-Zip SDK 随机访问入流。 */
    override fun openSevenZipInStream(): IInStream =
        PreadSessionRandomInStream(session, session.size)

    /** 创建支持Zip4j的流式输入流。 */
    override fun openZip4jInputStream(): InputStream =
        PreadSessionSequentialInputStream(session)

    /** 释放HTTP会话资源。 */
    override fun release() {
        // Streams from the open methods read through this session, so release comes after they are
        // finished.
        session.close()
    }
}
