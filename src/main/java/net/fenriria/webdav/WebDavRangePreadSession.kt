/*
 * Serves random-access reads of a remote WebDAV file through HTTP Range GETs, with Basic
 * authentication on each request. Reads are clamped to the known size. A return of 0 means there
 * is nothing to read or the session is closed, -1 means failure, and any other value is the byte
 * count.
 */
package net.fenriria.webdav

import com.orhanobut.logger.Logger
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean
import net.fenriria.network.OkHttpRangePread
import net.fenriria.network.PreadSession
import okhttp3.Credentials
import okhttp3.OkHttpClient

/** 基于 HTTP Range 的 pread。 */
class WebDavRangePreadSession(
    private val client: OkHttpClient,
    private val fileUrl: String,
    override val size: Long,
    private val user: String,
    private val password: String,
) : PreadSession {

    private val closed = AtomicBoolean(false)

    override fun pread(buffer: ByteArray, fileOffset: Long, length: Int): Int {
        if (closed.get()) return 0
        if (length <= 0 || fileOffset < 0 || fileOffset >= size) return 0
        // For example, size 1000, offset 900 and length 400 give len 100, so only the file's tail
        // is requested.
        val len = minOf(length.toLong(), size - fileOffset).toInt()
        return try {
            val auth = Credentials.basic(user, password, StandardCharsets.UTF_8)
            val result = OkHttpRangePread.readRange(
                client,
                fileUrl,
                fileOffset,
                size,
                buffer,
                len,
                { b -> b.header("Authorization", auth) },
            )
            when (result.httpCode) {
                // A success status that yields no bytes is reported as -1, the same as an error.
                200, 206 -> if (result.bytesRead > 0) result.bytesRead else -1
                else -> {
                    Logger.w("[WebDAV] Range GET code=${result.httpCode} url=${fileUrl.take(80)}")
                    -1
                }
            }
        } catch (t: Throwable) {
            Logger.e("[WebDAV] pread failed: ${t.message}")
            -1
        }
    }

    override fun close() {
        closed.set(true)
    }
}
