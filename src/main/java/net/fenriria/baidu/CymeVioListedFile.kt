package net.fenriria.baidu

/**
 * 百度盘目录列表中的一条记录。
 */
data class CymeVioListedFile(
    val serverFilename: String,
    val path: String,
    val isDir: Boolean,
    val size: Long,
    val fsId: Long,
    val serverMtime: Long,
)
