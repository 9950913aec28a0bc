/*
 * Holds reusable composable lambdas that render the localized submit, cancel and archive-password
 * dialog title text.
 */
package net.fenriria.app.ui.reader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.fenriria.app.R

/**
 * The RowScope receiver lets these lambdas fill button content slots.
 */
internal val submitButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.submit))
}

internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

internal val archivePasswordDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.archive_password_dialog_title))
}
