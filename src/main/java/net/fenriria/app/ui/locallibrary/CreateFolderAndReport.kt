package net.fenriria.app.ui.locallibrary

import net.fenriria.app.AppViewModel
import net.fenriria.app.ui.widget.MessageType

/**
 * 创建本地图库目录并将结果反馈给用户。
 *
 * 过程如下：
 * 1. 使用当前输入的文件夹名称
 * 2. 调用本地图库 ViewModel 的创建目录函数
 * 3. 成功时关闭弹窗并展示成功消息
 * 4. 失败时展示错误信息
 *
 * @param model 本地图库 ViewModel
 * @param createFolderName 当前文件夹名称输入值
 * @param viewModel 全局 ViewModel，用于展示成功或错误消息
 * @param createSuccessText 创建目录成功时展示的文本
 * @param setIsCreateFolderDialogVisible 设置弹窗可见性的回调
 * @param createFailedText 默认错误消息文本，用于异常消息为空时回退
 */

internal suspend fun createFolderAndReport(
    model: LocalLibraryViewModel,
    createFolderName: String,
    viewModel: AppViewModel,
    createSuccessText: String,
    setIsCreateFolderDialogVisible: (Boolean) -> Unit,
    createFailedText: String
) {
    // Only the returned Result is handled here. A failure whose message is null falls back to
    // createFailedText, so an error text is always shown.
    model.createFolder(createFolderName)
        .onSuccess {
            // The dialog closes only on success, so a failed attempt leaves it open for another
            // try.
            setIsCreateFolderDialogVisible(false)
            viewModel.showMessage(MessageType.Success(createSuccessText))
        }
        .onFailure { throwable ->
            viewModel.showMessage(
                MessageType.Error(throwable.message ?: createFailedText)
            )
        }
}
