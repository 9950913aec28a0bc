/*
 * Serves positioned reads of one remote file through HTTP Range requests. `ensureDownloadUrl`
 * builds a download URL and caches it in `resolvedUrl`. It takes the raw dlink from
 * `CymeVioDlinkCache` or fetches it from the API, appends the access token, then resolves a CDN
 * address. `pread` uses that URL, and on 401/403 clears the cached URL and retries up to three
 * attempts; from the second attempt it also evicts the shared dlink entry. After `close`, every
 * `pread` returns 0.
 */
package net.fenriria.baidu

import android.util.Log
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import net.fenriria.network.OkHttpRangePread
import net.fenriria.network.PreadSession
import okhttp3.OkHttpClient

/**
 * 百度盘 [PreadSession] 传输实现：  
 *  1. [CymeVioOpenApi.fetchDlink] → [CymeVioDownloadUrlResolver.resolveCdnUrlOrOriginal] 拿到可读 CDN 下载链接；  
 *  2. 对每个 (offset, length) 读取，走通用 [OkHttpRangePread.readRange] + 重试/401、403 失效重取。  
 *
 * 百度盘重试上限 3（401/403 时第 1 次仅刷新 URL，第 2 次起额外清 dlink）。
 *
 * 线程安全：内部用 [resolvedUrl] volatile 缓存 CDN 链接，读写在 [urlLock] 下进行；
 * 401/403 时置空，第 2 次起再以 `CymeVioDlinkCache.invalidate(fsId)` 强制重取。
 */
internal class CymeVioHttpArchiveSession(
    private val client: OkHttpClient,
    private val accessTokenProvider: () -> String?,
    /** 单次 Range 因 HTTP 401/403 失败时调用（例如主动刷新 OAuth）。 */
    private val onRangeAuthFailure: () -> Unit = {},
    private val fsId: Long,
    override val size: Long,
    /** 日志用，可为空。 */
    private val displayName: String = "",
) : PreadSession {

    // Null forces the next `ensureDownloadUrl` to rebuild the URL; `invalidateResolvedUrl` and
    // `close` reset it after auth failures or shutdown.
    @Volatile private var resolvedUrl: String? = null
    private val urlLock = Any()

    // Holding `urlLock` across the network calls makes concurrent readers wait for one resolution
    // instead of each fetching their own dlink.
    private fun ensureDownloadUrl(): String {
        synchronized(urlLock) {
            resolvedUrl?.let { return it }
            val api = CymeVioOpenApi(client) { accessTokenProvider().orEmpty() }
            // Raw dlink comes from the cache first; a freshly fetched one is cached. If both are
            // null this throws, and pread's try turns the exception into a failed read (-1).
            val raw = CymeVioDlinkCache.getRawDlink(fsId)
                ?: api.fetchDlink(fsId)?.also { CymeVioDlinkCache.putRawDlink(fsId, it) }
                ?: error("CymeVio: empty dlink for fsid=$fsId")
            // The token is appended before resolution, so the resolver receives an authorised
            // link, and the resolved result becomes the cached URL.
            val withToken = api.appendAccessTokenToDlink(raw)
            return CymeVioDownloadUrlResolver.resolveCdnUrlOrOriginal(client, withToken).also { resolvedUrl = it }
        }
    }

    private fun invalidateResolvedUrl() {
        synchronized(urlLock) { resolvedUrl = null }
    }

    override fun pread(buffer: ByteArray, fileOffset: Long, length: Int): Int {
        // A closed session or a non-positive length reads as empty (0), not as an error (-1).
        if (closed.get() || length <= 0) return 0
        if (fileOffset < 0L || fileOffset >= size) return 0
        // Clamps to end of file: with size 1000, offset 900 and length 200, toRead is 100 and
        // lastByte is 999.
        val toRead = min(length.toLong(), size - fileOffset).toInt()
        val lastByte = fileOffset + toRead - 1
        // Only the 401/403 path reaches another iteration; every other outcome returns during the
        // current attempt.
        for (attempt in 1..3) {
            try {
                val url = ensureDownloadUrl()
                val t0 = System.currentTimeMillis()
                val result = OkHttpRangePread.readRange(client, url, fileOffset, size, buffer, toRead) { b ->
                    b.header("User-Agent", "pan.baidu.com")
                }
                val code = result.httpCode
                var n = result.bytesRead
                // Attempt 1 only drops the cached URL; attempts 2 and 3 also evict the dlink so
                // the next `ensureDownloadUrl` asks the API again. `runCatching` keeps a failing
                // refresh callback from skipping this invalidation.
                if (code == 401 || code == 403) {
                    Logger.w("[CymeVio] Range GET auth/forbidden code=$code fsid=$fsId off=$fileOffset attempt=$attempt/3 — refresh token URL${if (attempt >= 2) " + dlink" else ""}")
                    runCatching { onRangeAuthFailure() }
                    invalidateResolvedUrl()
                    if (attempt >= 2) CymeVioDlinkCache.invalidate(fsId)
                    n = -1
                } else if (code !in 200..299) {
                    Logger.w("[CymeVio] Range GET code=$code fsid=$fsId off=$fileOffset")
                    n = -1
                }
                val dt = System.currentTimeMillis() - t0
                val nameHint = if (displayName.isNotBlank()) {
                    " name=\"${sanitizeForHttpLog(displayName)}\""
                } else {
                    ""
                }
                Log.i(
                    HTTP_TAG,
                    "Range fsId=$fsId$nameHint bytes=$fileOffset-$lastByte len=$toRead " +
                        "code=$code wallMs=${dt}ms readResult=$n attempt=$attempt",
                )
                // Only 200 and 206 count as success, so other 2xx codes that passed the earlier
                // check still return -1 here.
                if (code != 200 && code != 206) {
                    if (code == 401 || code == 403) continue
                    return -1
                }
                // A success code with no bytes delivered is still reported as a failed read.
                if (n <= 0) return -1
                return n
            } catch (t: Throwable) {
                Logger.e("[CymeVio] pread failed: ${t.message}")
                return -1
            }
        }
        // Reached only when all three attempts got 401 or 403.
        return -1
    }

    override fun close() {
        // `compareAndSet` lets only the first call proceed, so repeated `close` calls do nothing.
        if (!closed.compareAndSet(false, true)) return
        resolvedUrl = null
    }

    private val closed = AtomicBoolean(false)

    companion object {
        /** logcat 过滤用：`adb logcat -s CymeVioHttp` */
        private const val HTTP_TAG = "CymeVioHttp"

        /** OkHttpClient 连接池单例（复用 TLS 连接）。 */
        fun sharedClient(): OkHttpClient = Holder.CLIENT

        /** 避免换行 / 过长污染 logcat。 */
        internal fun sanitizeForHttpLog(name: String, maxLen: Int = 120): String {
            // A 130-character name with maxLen 120 becomes its first 119 characters plus "…", 120
            // in total.
            val t = name.replace('\n', ' ').replace('\r', ' ').trim()
            if (t.length <= maxLen) return t
            return t.take(maxLen - 1) + "…"
        }
    }

    private object Holder {
        /**
         * One client for the whole process, created when `sharedClient` first touches `Holder`.
         */
        val CLIENT: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }
}
