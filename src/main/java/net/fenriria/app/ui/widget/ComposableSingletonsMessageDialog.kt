package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * 通用信息对话框的按钮文本样式
 */
internal val messageDialogButtonText: @Composable (RowScope.() -> Unit) =  {
    Text(
        text = "Click Me"
    )
}
