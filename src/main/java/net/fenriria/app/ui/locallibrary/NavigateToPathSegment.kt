package net.fenriria.app.ui.locallibrary

import net.fenriria.app.AppViewModel
import net.fenriria.app.ui.widget.MessageType

/**
 * 根据本地路径导航栏中用户点击的列表下标，跳转到对应的目录。
 *
 * 此函数内部负责：
 * 1. 根据 [index] 查找对应位置的路径项；
 * 2. 忽略越界索引（不执行跳转）；
 * 3. 跳转失败时通过 [viewModel] 显示错误信息。
 *
 * @param pathSegments 当前本地路径栈列表
 * @param index 用户点击的路径项在列表中的下标
 * @param localLibraryViewModel 执行目录跳转的本地图库 ViewModel
 * @param viewModel 全局 ViewModel，用于展示错误消息
 */

internal suspend fun navigateToPathSegment(
    pathSegments: List<LocalPathSegment>,
    index: Int,
    localLibraryViewModel: LocalLibraryViewModel,
    viewModel: AppViewModel
) {
    // An out-of-range index, including a negative one, returns silently without any message.
    val segment = pathSegments.getOrNull(index) ?: return
    // Success shows no message. A failure with a null message falls back to the fixed text
    // "Navigation failed".
    localLibraryViewModel.navigateToDirectory(segment.documentId)
        .onFailure { throwable ->
            viewModel.showMessage(
                MessageType.Error(throwable.message ?: "Navigation failed")
            )
        }
}
