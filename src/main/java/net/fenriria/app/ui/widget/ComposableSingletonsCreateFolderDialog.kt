package net.fenriria.app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.createFolderDialogCloseTint

/**
 * 新建文件夹弹窗的关闭图标
 */
internal val createFolderDialogCloseIcon: @Composable (() -> Unit) =  {
    // 设置对话框关闭按钮的图标
    Image(
        painter = painterResource(id = R.drawable.ic_model_close),
        contentDescription = "close",
        colorFilter = ColorFilter.tint(color = FenriRiaTheme.colors.createFolderDialogCloseTint)
    )
}

/**
 * 新建文件夹弹窗的 取消 文本内容
 */
internal val createFolderDialogCancelText: @Composable (RowScope.() -> Unit) =  {
    // 新建文件夹弹窗中的取消文本
    Text(text = stringResource(id = R.string.cancel))
}
