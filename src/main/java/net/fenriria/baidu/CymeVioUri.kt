/*
 * Packs one file entry into a URI string, with the server id as host and the path, fs_id, size and
 * mtime in the query, and reads each part back with defaults.
 */
package net.fenriria.baidu

import android.net.Uri

/**
 * 百度网盘内部资源统一 URI。
 *
 * Scheme 形如 `cymevio://<serverId>?path=...&fsid=...&sz=...&mt=...`。
 */
object CymeVioUri {
    const val SCHEME = "cymevio"

    /**
     * 构造入口：把路径、fs_id、大小与修改时间（秒）写入 query 串。
     */
    fun build(
        serverId: Int,
        fullPath: String,
        fsId: Long,
        size: Long,
        mtimeSeconds: Long,
    ): String = Uri.Builder()
        .scheme(SCHEME)
        .authority(serverId.toString())
        .appendQueryParameter("path", fullPath)
        .appendQueryParameter("fsid", fsId.toString())
        .appendQueryParameter("sz", size.toString())
        .appendQueryParameter("mt", mtimeSeconds.toString())
        .build()
        .toString()

    /**
     * A missing or non-numeric host yields 0.
     */
    fun parseServerId(uri: Uri): Int = uri.host?.toIntOrNull() ?: 0

    /**
     * A null or blank path falls back to "/".
     */
    fun parseFullPath(uri: Uri): String =
        uri.getQueryParameter("path")?.trim().orEmpty().ifBlank { "/" }

    /**
     * A missing or malformed number parses as 0.
     */
    fun parseFsId(uri: Uri): Long = uri.getQueryParameter("fsid")?.toLongOrNull() ?: 0L

    fun parseSize(uri: Uri): Long = uri.getQueryParameter("sz")?.toLongOrNull() ?: 0L

    /** 秒级 → 毫秒。 */
    fun parseMtime(uri: Uri): Long =
        (uri.getQueryParameter("mt")?.toLongOrNull() ?: 0L) * 1000L

    /** cymevio 取 query 中的 path，其余取 URI 路径。 */
    fun pathOrQueryPath(uri: Uri): String? =
        if (uri.scheme.equals(SCHEME, ignoreCase = true)) {
            // This returns the raw value, which may be null and is neither trimmed nor defaulted,
            // unlike parseFullPath.
            uri.getQueryParameter("path")
        } else {
            uri.path
        }
}
