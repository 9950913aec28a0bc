/*
 * Wraps the native "smbscan" library so the app can list, read, write, rename and delete files on
 * SMB hosts and query their storage. Most wrappers check `loaded` first, then run the native call
 * inside runOnHostNetwork, which binds the whole process to a Wi-Fi or Ethernet network that
 * reaches the host and unbinds it afterwards. Reads use a pread session and writes use an upload
 * session; each is opened, used with its handle and closed. Binding state lives in SmbNetworks
 * (its lock and bindDepth) and is shared by every thread that calls in.
 */
package net.fenriria.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import net.fenriria.app.FenriRiaApplication
import java.io.InputStream
import java.net.Inet4Address
import java.net.InetAddress

/**
 * Stateless apart from `loaded`, so every method takes the host and credentials again rather than
 * keeping a connection.
 */
object SmbNativeClient {
    data class StorageUsage(val totalBytes: Long, val usedBytes: Long)

    // 动态库可能因缺少 so/架构不兼容而加载失败，必须先 runCatching 探测，
    // 绝不向调用方抛 UnsatisfiedLinkError。
    @JvmField
    val loaded: Boolean = runCatching {
        /**
         * Loads the library once, when the object is first touched; if it fails, the wrappers skip
         * the native methods and return their fallbacks.
         */
        System.loadLibrary("smbscan")
        true
    }.getOrDefault(false)

    /**
     * Expects the native array to hold total bytes at index 0 and used bytes at index 1. For
     * example, [-1, 5] gives a total of 0 and so null, while [100, 150] gives StorageUsage(100,
     * 100).
     */
    fun queryStorageUsage(host: String, account: String, password: String): StorageUsage? {
        if (!loaded || host.isBlank()) {
            Log.w("SmbNativeClient", "queryStorageUsage skipped: loaded=$loaded host=$host")
            return null
        }

        // The "guest" label appears only in the log; a blank account is still passed unchanged to
        // the native call.
        Log.d("SmbNativeClient", "queryStorageUsage start host=$host account=${if (account.isBlank()) "guest" else account}")
        // Not wrapped by `call`, so an exception from binding or from the native call reaches the
        // caller; only a null array becomes null here.
        val values = runOnHostNetwork(host) {
            nativeQueryStorageUsage(
                host = host,
                username = account,
                password = password
            )
        } ?: return null
        // Extra trailing values are ignored; fewer than two is treated as an unusable reply.
        if (values.size < 2) {
            Log.w("SmbNativeClient", "queryStorageUsage invalid response host=$host size=${values.size}")
            return null
        }
        // Negative values are clamped to 0, so a negative total ends in the null branch below.
        val totalBytes = values[0].takeIf { it >= 0L } ?: 0L
        val usedBytes = values[1].takeIf { it >= 0L } ?: 0L
        if (totalBytes <= 0L) {
            Log.w("SmbNativeClient", "queryStorageUsage empty host=$host total=$totalBytes used=$usedBytes")
            return null
        }
        return StorageUsage(
            totalBytes = totalBytes,
            usedBytes = usedBytes.coerceAtMost(totalBytes)
        ).also {
            Log.d("SmbNativeClient", "queryStorageUsage success host=$host total=$totalBytes used=${usedBytes.coerceAtMost(totalBytes)}")
        }
    }

    /** Share names on [host]; a missing library gives an empty list, a native error is thrown. */
    fun listShares(host: String, account: String, password: String): List<String> =
        if (!loaded) emptyList() else runOnHostNetwork(host) { nativeListShares(host, account, password).toList() }

    /** Listing lines (`name|isDir|size|modifiedAt`) of [path] in [share]; a missing library gives an empty list, a native error is thrown. */
    fun listFiles(host: String, account: String, password: String, share: String, path: String): List<String> =
        if (!loaded) emptyList() else runOnHostNetwork(host) { nativeListFiles(host, account, password, share, path).toList() }

    /** [size, modifiedAt] of a path, or null when it can't be read. */
    fun statPath(host: String, account: String, password: String, share: String, path: String): LongArray? =
        call("statPath", host, null) { nativeStatPath(host, account, password, share, path) }

    /** [handle, size] of a new read session, or null. */
    fun openPreadSession(host: String, account: String, password: String, share: String, path: String): LongArray? =
        call("openPreadSession", host, null) { nativeOpenPreadSession(host, account, password, share, path) }

    /**
     * Passes no host, so it reads under whatever network binding is current and does not rebind; a
     * missing library or a thrown error gives -1.
     */
    fun pread(handle: Long, buffer: ByteArray, offset: Long, length: Int): Int =
        call("pread", null, -1) { nativePread(handle, buffer, offset, length) }

    /**
     * Errors while closing are logged and swallowed, so callers can use this in finally blocks.
     */
    fun closePreadSession(handle: Long) {
        call("closePreadSession", null, Unit) { nativeClosePreadSession(handle) }
    }

    // A native status of 0 means success.
    fun removePath(host: String, account: String, password: String, share: String, path: String, isDirectory: Boolean): Boolean =
        call("removePath", host, false) { nativeRemovePath(host, account, password, share, path, isDirectory) == 0 }

    /**
     * A native status of 0 gives true; any other status, a missing library or an exception gives
     * false.
     */
    fun mkdir(host: String, account: String, password: String, share: String, path: String): Boolean =
        call("mkdir", host, false) { nativeMkdir(host, account, password, share, path) == 0 }

    fun renamePath(host: String, account: String, password: String, share: String, fromPath: String, toPath: String): Boolean =
        call("renamePath", host, false) { nativeRenamePath(host, account, password, share, fromPath, toPath) == 0 }

    /**
     * Same status convention as mkdir: only a native 0 counts as success.
     */
    fun readFileToFile(host: String, account: String, password: String, share: String, path: String, targetPath: String): Boolean =
        call("readFileToFile", host, false) { nativeReadFileToPath(host, account, password, share, path, targetPath) == 0 }

    /**
     * Writes [totalBytes] bytes of [input] to [path] through one upload session, in chunks of 256 KiB; waits while
     * [isPaused]; true only when exactly [totalBytes] were written. The stream and the session are closed on every path.
     */
    fun uploadFromStream(
        host: String,
        account: String,
        password: String,
        share: String,
        path: String,
        input: InputStream,
        totalBytes: Long,
        isPaused: () -> Boolean,
        onProgress: (Long) -> Unit,
    ): Boolean {
        // A 0 handle means failure, whether it comes from the native side or from the fallback;
        // the stream is still closed because this method owns it once called.
        val session = call("openUploadSession", host, 0L) { nativeOpenUploadSession(host, account, password, share, path) }
        if (session == 0L) {
            runCatching { input.close() }
            return false
        }
        // The buffer is reused for every chunk, so each chunk must be written before the next read
        // fills it.
        val buffer = ByteArray(262144)
        var written = 0L
        var failed = false
        try {
            while (written < totalBytes) {
                // Pausing polls every 120 ms and holds the open session and stream; nothing else
                // breaks out of the loop while paused.
                if (isPaused()) {
                    Thread.sleep(120)
                    continue
                }
                // This never asks for more than is left. With totalBytes = 600000 and written =
                // 524288, want = 75712.
                val want = minOf(buffer.size.toLong(), totalBytes - written).toInt()
                val read = input.read(buffer, 0, want)
                // End of stream before totalBytes, or a write that takes fewer bytes than were
                // read, stops the upload. Each write goes to offset `written`, so chunks land in
                // order. Writes go straight to the native call without rebinding the network.
                if (read <= 0 || nativeUploadPwrite(session, buffer, read, written) != read) {
                    failed = true
                    break
                }
                written += read
                onProgress(written)
            }
        } catch (e: Exception) {
            Log.w("SmbNativeClient", "uploadFromStream: ${e.message}", e)
            failed = true
        } finally {
            runCatching { input.close() }
            // This catches early exits that set no flag. With totalBytes = 0 the loop never runs
            // and the upload closes as successful.
            if (written != totalBytes) failed = true
            // The close is told whether every byte was written; an error from the close itself is
            // ignored and does not change the result.
            runCatching { nativeCloseUploadSession(session, !failed) }
        }
        return !failed
    }

    /** Copies [fromPath] to [toPath] in the same share by reading through a pread session into an upload. */
    fun copyFileWithinShare(host: String, account: String, password: String, share: String, fromPath: String, toPath: String): Boolean {
        // A null result, a short array or a zero handle ends the copy before any upload session is
        // opened.
        val sess = openPreadSession(host, account, password, share, fromPath) ?: return false
        if (sess.size < 2 || sess[0] == 0L) return false
        val handle = sess[0]
        try {
            // Adapts the pread session to an InputStream. `offset` advances by each returned count
            // and reading stops at the size in sess[1].
            val input = object : InputStream() {
                var offset = 0L
                // Reads one byte through the bulk read and masks it to the 0..255 range
                // InputStream requires.
                override fun read(): Int {
                    val one = ByteArray(1)
                    return if (read(one, 0, 1) <= 0) -1 else one[0].toInt() and 0xff
                }

                override fun read(b: ByteArray, off: Int, len: Int): Int {
                    if (offset >= sess[1]) return -1
                    // pread always fills its buffer from index 0, so a nonzero `off` reads into a
                    // temporary array and copies the result. For example, off = 10 and len = 100
                    // fill b[10..109].
                    val tmp = if (off == 0) b else ByteArray(len)
                    val n = pread(handle, tmp, offset, len)
                    // A -1 from pread after an error ends the stream; uploadFromStream then sees a
                    // short count and reports failure.
                    if (n <= 0) return -1
                    if (tmp !== b) System.arraycopy(tmp, 0, b, off, n)
                    offset += n
                    return n
                }
            }
            // Uses the source size as the expected length, never pauses and reports no progress.
            return uploadFromStream(host, account, password, share, toPath, input, sess[1], { false }, {})
        } finally {
            // The read session is closed whether the upload returned or threw.
            closePreadSession(handle)
        }
    }

    /** Runs one native call (on the host's network when it names one); a missing library or a thrown error gives [fallback]. */
    private fun <T> call(name: String, host: String?, fallback: T, block: () -> T): T {
        if (!loaded) return fallback
        // A null host skips network selection and runs the block under the current binding.
        return runCatching { if (host == null) block() else runOnHostNetwork(host, block) }.getOrElse {
            Log.w("SmbNativeClient", "$name failed host=$host: ${it.message}")
            fallback
        }
    }

    // 把进程临时绑定到能到达目标主机的 Wi-Fi/以太网网络上执行 block，嵌套调用只绑定一次。
    fun <T> runOnHostNetwork(host: String?, block: () -> T): T {
        // Without an application context there is nothing to bind with, so the block runs on the
        // default network.
        val context: Context = runCatching { FenriRiaApplication.appContext }.getOrNull()
            ?: return block()
        val lock = SmbNetworks.lock
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // 去掉首尾空白、IPv6 方括号以及 ":端口" 后缀
        val hostName: String? = host?.trim()?.let { trimmed ->
            when {
                // Examples: "[fe80::1]:445" gives "fe80::1", "nas.local:445" gives "nas.local",
                // and "[]" gives null because `end` is 1.
                trimmed.isEmpty() -> null
                trimmed.startsWith('[') -> {
                    val end = trimmed.indexOf(']')
                    if (end > 1) trimmed.substring(1, end) else null
                }
                else -> {
                    val colon = trimmed.lastIndexOf(':')
                    val port = if (colon > 0) trimmed.substring(colon + 1) else ""
                    // A suffix of more than five digits, or one with non-digits, is kept as part
                    // of the name.
                    if (port.isNotEmpty() && port.all { it.isDigit() } && port.length <= 5) {
                        trimmed.substring(0, colon)
                    } else {
                        trimmed
                    }
                }
            }
        }
        // Resolution may do a DNS lookup on the calling thread; if it fails, the fallback network
        // is used.
        val address: InetAddress? = hostName?.let { runCatching { InetAddress.getByName(it) }.getOrNull() }

        val network: Network? = if (address != null) {
            // 路由命中得 100 分，同一 IPv4 子网得 80 分，Wi-Fi 额外加 1 分
            var best: Network? = null
            var bestScore = -1
            for (candidate in manager.allNetworks) {
                val capabilities = manager.getNetworkCapabilities(candidate) ?: continue
                val wifiBonus = if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 1 else 0
                val ethernet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                // Only Wi-Fi and Ethernet networks are candidates; cellular and other transports
                // are never bound here.
                if (wifiBonus == 0 && !ethernet) continue
                val linkProperties = manager.getLinkProperties(candidate) ?: continue
                var score = 0
                for (route in linkProperties.routes) {
                    runCatching {
                        // Any exception from matching a route is swallowed, so that route simply
                        // doesn't count.
                        if (route.matches(address)) {
                            score = 100
                        }
                    }
                    if (score == 100) break
                }
                // The subnet test runs only for IPv4 targets and only when no route matched.
                if (score < 100 && address is Inet4Address) {
                    subnet@ for (linkAddress in linkProperties.linkAddresses) {
                        val local = linkAddress.address as? Inet4Address ?: continue
                        var prefixLength = linkAddress.prefixLength
                        if (prefixLength !in 1..32) continue
                        val localBytes = local.address
                        val targetBytes = address.address
                        if (localBytes.size != 4 || targetBytes.size != 4) continue
                        var index = 0
                        // Compares whole bytes while at least 8 prefix bits remain.
                        while (prefixLength >= 8 && index < 4) {
                            if ((localBytes[index].toInt() and 0xff) != (targetBytes[index].toInt() and 0xff)) {
                                continue@subnet
                            }
                            prefixLength -= 8
                            index++
                        }
                        if (prefixLength > 0 && index < 4) {
                            // Masks the remaining prefix bits of the next byte. With a /20 prefix,
                            // 4 bits remain and the mask is 0xf0, so 192.168.17.x and 192.168.31.y
                            // match because 0x11 and 0x1f share 0x10.
                            val mask = 0xff00 ushr prefixLength
                            if ((localBytes[index].toInt() and mask and 0xff) != (mask and targetBytes[index].toInt() and 0xff)) {
                                continue@subnet
                            }
                        }
                        score = 80
                        break@subnet
                    }
                }
                // A strict comparison keeps the earlier network on a tie. A Wi-Fi route match
                // scores 101 and beats an Ethernet route match at 100, which in turn beats a Wi-Fi
                // subnet match at 81.
                if (score >= 80) {
                    val total = score + wifiBonus
                    if (total > bestScore) {
                        bestScore = total
                        best = candidate
                    }
                }
            }
            best ?: SmbNetworks.fallbackNetwork(manager)
        } else {
            SmbNetworks.fallbackNetwork(manager)
        }

        // When no network is found, the block still runs, just unbound.
        if (network == null) {
            return block()
        }
        // The lock is held for the whole block, so calls through this method from other threads
        // run one at a time.
        lock.lock()
        try {
            // Only the outermost call binds; nested calls run on whatever network the outer call
            // chose, even if they would have chosen another.
            val bindHere = SmbNetworks.bindDepth == 0
            if (bindHere) {
                manager.bindProcessToNetwork(network)
            }
            SmbNetworks.bindDepth++
            val result = try {
                block()
            } catch (e: Throwable) {
                // Unwinds the depth and unbinds before rethrowing, so a failing block does not
                // leave the process bound.
                SmbNetworks.bindDepth--
                if (bindHere && SmbNetworks.bindDepth == 0) {
                    manager.bindProcessToNetwork(null)
                }
                throw e
            }
            // The normal path mirrors the error path: decrement, then unbind only at the outermost
            // level.
            SmbNetworks.bindDepth--
            if (bindHere && SmbNetworks.bindDepth == 0) {
                manager.bindProcessToNetwork(null)
            }
            return result
        } finally {
            lock.unlock()
        }
    }

    external fun nativeListShares(
        host: String,
        username: String,
        password: String
    ): Array<String>

    external fun nativeListFiles(
        host: String,
        username: String,
        password: String,
        shareName: String,
        path: String
    ): Array<String>

    /**
     * Returns [size, modifiedAt] or null, as described on statPath.
     */
    external fun nativeStatPath(
        host: String,
        username: String,
        password: String,
        shareName: String,
        path: String
    ): LongArray?

    external fun nativeOpenPreadSession(
        host: String,
        username: String,
        password: String,
        shareName: String,
        path: String
    ): LongArray?

    external fun nativePread(
        sessionHandle: Long,
        buf: ByteArray,
        offset: Long,
        length: Int
    ): Int

    external fun nativeClosePreadSession(sessionHandle: Long)

    /**
     * Returns the number of bytes written at `offset`; uploadFromStream treats any count other
     * than `length` as failure.
     */
    external fun nativeUploadPwrite(
        sessionHandle: Long,
        data: ByteArray,
        length: Int,
        offset: Long
    ): Int

    /**
     * `success` reports whether all expected bytes were written before the session closes.
     */
    external fun nativeCloseUploadSession(sessionHandle: Long, success: Boolean)

    external fun nativeQueryStorageUsage(
        host: String,
        username: String,
        password: String
    ): LongArray?

    external fun nativeRemovePath(
        host: String,
        username: String,
        password: String,
        shareName: String,
        path: String,
        isDirectory: Boolean
    ): Int

    external fun nativeMkdir(
        host: String,
        username: String,
        password: String,
        shareName: String,
        path: String
    ): Int

    external fun nativeRenamePath(
        host: String,
        username: String,
        password: String,
        fromShare: String,
        fromPath: String,
        toPath: String
    ): Int

    /**
     * Returns a session handle, where 0 is treated as failure.
     */
    external fun nativeOpenUploadSession(
        host: String,
        username: String,
        password: String,
        shareName: String,
        path: String
    ): Long

    /**
     * Returns a status where 0 means success, like the other path operations.
     */
    external fun nativeReadFileToPath(
        host: String,
        username: String,
        password: String,
        shareName: String,
        path: String,
        targetPath: String
    ): Int
}
