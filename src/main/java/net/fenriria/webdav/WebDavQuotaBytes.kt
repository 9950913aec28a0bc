package net.fenriria.webdav

/** WebDAV 空间用量（字节）。 */
data class WebDavQuotaBytes(
    val usedBytes: Long,
    val availableBytes: Long,
)
