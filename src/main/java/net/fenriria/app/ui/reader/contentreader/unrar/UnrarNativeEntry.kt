package net.fenriria.app.ui.reader.contentreader.unrar

/**
 * 归档条目的轻量元数据快照（不在此对象上持有编码后的名称字节）。
 */
data class UnrarNativeEntry(
    val archiveIndex: Int,
    val size: Long,
    val isDir: Boolean,
    val name: String,
)
