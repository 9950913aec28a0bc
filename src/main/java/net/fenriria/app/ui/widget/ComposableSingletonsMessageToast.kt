package net.fenriria.app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import net.fenriria.app.R

/**
 * 信息提示组件的关闭按钮内容样式
 */
internal val messageToastCloseIcon: @Composable (() -> Unit) =  {
    Image(painter = painterResource(id = R.drawable.close), contentDescription = "")
}
