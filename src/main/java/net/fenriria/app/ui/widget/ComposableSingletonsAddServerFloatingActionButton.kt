package net.fenriria.app.ui.widget

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import net.fenriria.app.R

/**
 * 控制添加服务器按钮上图标内容显示的 Composable Lambda
 */
internal val addServerIcon: @Composable (() -> Unit) =  {
    Icon(
        painter = painterResource(id = R.drawable.add_server),
        tint = MaterialTheme.colors.onSurface,
        contentDescription = "add_server",
    )
}
