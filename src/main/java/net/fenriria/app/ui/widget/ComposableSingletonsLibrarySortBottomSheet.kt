package net.fenriria.app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import net.fenriria.app.R

/**
 * 库内容排序底部弹窗的 x 关闭按钮
 */
internal val librarySortCloseIcon: @Composable (() -> Unit) =  {
    Image(
        painter = painterResource(id = R.drawable.ic_sort_sheet_close),
        contentDescription = stringResource(id = R.string.cancel)
    )
}
