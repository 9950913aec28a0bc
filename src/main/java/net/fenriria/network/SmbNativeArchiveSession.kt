/*
 * Wraps a native SMB read handle as a random-access PreadSession. open asks SmbNativeClient for a
 * pointer and the file size, pread forwards reads to that pointer, and close releases it exactly
 * once. Both methods are synchronized, so a read cannot run while the handle is being freed.
 */
package net.fenriria.network

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基于 native SMB 客户端 pread 会话的随机读取；用完应 [close]。
 */
class SmbNativeArchiveSession private constructor(
    private var nativePtr: Long,
    override val size: Long,
) : PreadSession, AutoCloseable {

    private val closed = AtomicBoolean(false)

    @Synchronized
    override fun pread(buffer: ByteArray, fileOffset: Long, length: Int): Int {
        // After close, or with a zero pointer, reads report -1.
        if (closed.get() || nativePtr == 0L) return -1
        if (length <= 0) return 0
        return SmbNativeClient.pread(nativePtr, buffer, fileOffset, length)
    }

    @Synchronized
    override fun close() {
        // compareAndSet makes every close after the first a no-op.
        if (!closed.compareAndSet(false, true)) return
        if (nativePtr != 0L) {
            SmbNativeClient.closePreadSession(nativePtr)
            nativePtr = 0L
        }
    }

    companion object {
        /** 打开失败时返回 null。 */
        fun open(host: String, account: String, password: String, share: String, relativePath: String): SmbNativeArchiveSession? {
            val h = SmbNativeClient.openPreadSession(host, account, password, share, relativePath) ?: return null
            // The native result must hold the pointer followed by the size; a zero pointer means
            // the open failed.
            if (h.size < 2 || h[0] == 0L) return null
            val ptr = h[0]
            val sz = h[1]
            return SmbNativeArchiveSession(ptr, sz)
        }
    }
}
