package net.fenriria.app.ui.widget

import androidx.compose.runtime.Composable

/**
 * 预览中的圆圈 TAG 显示内容
 */
internal val titleCircleViewSmb: @Composable (() -> Unit) =  {
    TitleCircleView(title = "SMB")
}
