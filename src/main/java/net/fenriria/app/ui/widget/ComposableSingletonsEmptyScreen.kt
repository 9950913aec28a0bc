/*
 * Holds two composable lambdas that each draw EmptyScreen with the server-empty title, the
 * description and the add-server button text. The button's click handler does nothing, so they
 * show layout only.
 */
package net.fenriria.app.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.fenriria.app.R

/**
 * 空屏幕的预览样式
 */
internal val emptyScreenPreview1: @Composable (() -> Unit) =  {
    EmptyScreen(
        title = stringResource(id = R.string.server_empty_title),
        description = stringResource(id = R.string.server_empty_desc),
        buttonTitle = stringResource(id = R.string.server_add_title),
        onButtonClick = {},
    )
}

/**
 * Takes the same arguments as emptyScreenPreview1, so both lambdas draw an identical screen.
 */
internal val emptyScreenPreview2: @Composable (() -> Unit) =  {
    EmptyScreen(
        title = stringResource(id = R.string.server_empty_title),
        description = stringResource(id = R.string.server_empty_desc),
        buttonTitle = stringResource(id = R.string.server_add_title),
        onButtonClick = {},
    )
}
