package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.fenriria.app.R

/**
 * 文件编辑通用弹窗的提交文本按钮
 */
internal val fileMutationSubmitText: @Composable (RowScope.() -> Unit) =  {
    Text(text = stringResource(id = R.string.submit))
}

/**
 * 文件编辑通用弹窗的取消文本按钮
 */
internal val fileMutationCancelText: @Composable (RowScope.() -> Unit) =  {
    Text(text = stringResource(id = R.string.cancel))
}

/**
 * 文件重命名弹窗的标题
 */
internal val fileMutationRenameTitle: @Composable (() -> Unit) =  {
    Text(text = stringResource(id = R.string.file_mutation_rename_title))
}
