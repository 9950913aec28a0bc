/*
 * Holds shared composable lambdas, each rendering one localized string resource as Text, so
 * callers reuse one instance rather than creating new lambdas.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.fenriria.app.R

object ComposableSingletons_RemoteLibraryScreenKt {
  /**
   * The RowScope receiver lets it fill row-scoped content slots; lambda-4 repeats this exactly.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.submit))
  }

  val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel))
  }

  /**
   * It has no receiver, so it fits plain composable slots; lambda-6 is identical.
   */
  val `lambda-3`: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.archive_password_dialog_title))
  }

  val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.submit))
  }

  val `lambda-5`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel))
  }

  val `lambda-6`: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.archive_password_dialog_title))
  }
}
