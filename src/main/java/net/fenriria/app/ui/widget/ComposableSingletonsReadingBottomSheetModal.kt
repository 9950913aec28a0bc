package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import net.fenriria.app.R
import net.fenriria.app.ui.theme.onInformation

/**
 * 阅读底部弹窗中继续阅读提示框内的 继续阅读 按钮文字
 */
internal val readingContinueYesText: @Composable (RowScope.() -> Unit) =  {
    Text(
        text = stringResource(id = R.string.reading_continue_yes),
        color = MaterialTheme.colors.onInformation,
        style = MaterialTheme.typography.button.copy(
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * 阅读底部弹窗中继续阅读提示框内的 否 按钮文字
 */
internal val readingContinueNoText: @Composable (RowScope.() -> Unit) =  {
    Text(
        text = stringResource(id = R.string.reading_continue_no),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.button.copy(
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * 阅读底部弹窗中继续阅读提示框内的 打开 按钮文字
 */
internal val readingContinueOpenSettingText: @Composable (RowScope.() -> Unit) =  {
    Text(
        text = stringResource(id = R.string.reading_continue_open_setting),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.button.copy(
            fontWeight = FontWeight.Bold
        )
    )
}
