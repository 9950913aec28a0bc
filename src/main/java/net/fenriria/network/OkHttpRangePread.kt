/*
 * Fetches one byte range of a remote file with a single GET carrying a Range header, copying the
 * body into a caller buffer and returning the byte count with the HTTP status. A count of -1 means
 * the response was unusable.
 */
package net.fenriria.network

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

object OkHttpRangePread {
    data class Result(val bytesRead: Int, val httpCode: Int)

    @Throws(IOException::class)
    fun readRange(
        client: OkHttpClient,
        url: String,
        fileOffset: Long,
        fileSize: Long,
        buffer: ByteArray,
        maxBytes: Int,
        configureRequest: (Request.Builder) -> Unit = {},
    ): Result {
        if (fileOffset < 0 || fileOffset >= fileSize) {
            return Result(0, 200)
        }
        // The request length is maxBytes clamped to 0..buffer.size, then to the bytes left in the
        // file. For example, fileSize 100, offset 90 and maxBytes 64 give want 10 and Range
        // bytes=90-99.
        val want = minOf(maxBytes.coerceAtMost(buffer.size).coerceAtLeast(0).toLong(), fileSize - fileOffset).toInt()
        if (want <= 0) return Result(0, 200)
        val builder = Request.Builder()
            .url(url)
            .header("Range", "bytes=$fileOffset-${fileOffset + want - 1}")
            .get()
        configureRequest(builder)
        val request = builder.build()
        client.newCall(request).execute().use { response ->
            val code = response.code
            if (code != 200 && code != 206) {
                return Result(-1, code)
            }
            // A 200 means the Range header was ignored and the body starts at byte 0.
            if (code == 200 && fileOffset != 0L) {
                return Result(-1, code)
            }
            val body = response.body ?: return Result(-1, code)
            var filled = 0
            body.byteStream().use { input ->
                while (filled < want) {
                    val r = input.read(buffer, filled, want - filled)
                    if (r < 0) break
                    filled += r
                }
            }
            return if (filled > 0) Result(filled, code) else Result(-1, code)
        }
    }
}
