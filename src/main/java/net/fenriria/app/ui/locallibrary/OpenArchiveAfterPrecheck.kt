/*
 * Runs a password precheck on a local archive before opening, but only when its file name marks it
 * as ZIP; other formats return without any check.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import android.net.Uri

import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.ArchiveReaderFactory
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.reader.contentreader.utils.ArchivePasswordPrecheck

/**
 * 打开本地压缩包前的预检查。
 *
 * 仅对按文件名判断为 ZIP 格式的压缩包进行加密检测，其他格式直接跳过。
 *
 * @param fileObject 被选中的本地压缩包条目
 * @param saved 已保存的密码
 * @param context 用于打开压缩包输入流的上下文
 */

internal suspend fun openArchiveAfterPrecheck(
    fileObject: FileObject,
    saved: String,
    context: Context
) {
    // The format is judged from the name alone, so this step opens no stream.
    val simpleFormat = ArchiveReaderFactory.simpleCheckArchiveFormat(fileObject.name)
    if (simpleFormat == SimpleArchiveFormat.ZIP) {
            ArchivePasswordPrecheck.checkZip(
                {
                    // The resolver returning null is turned into an IllegalStateException, so the
                    // precheck never receives a null stream.
                    context.contentResolver.openInputStream(Uri.parse(fileObject.uri()))
                        ?: throw IllegalStateException("Failed to open archive uri")
                },
                saved
            )
        }
}
