/*
 * Stores one reusable composable that draws the filled back-arrow icon.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object ComposableSingletons_RemoteTopAppBarKt {
  /**
   * A null description keeps screen readers from announcing the icon itself.
   */
  val backArrowIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
  }
}
