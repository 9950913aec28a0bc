package net.fenriria.baidu

/**
 * 网盘容量：总量、已用、剩余，单位为字节。
 */
data class CymeVioQuota(
    val totalBytes: Long,
    val usedBytes: Long,
    val freeBytes: Long,
)
