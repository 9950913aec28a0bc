/*
 * Defines three singleton item actions, each pairing a fixed key string with a label resource
 * passed to BaseOperation. The image getter is composable so it can read the current theme, and
 * the when over the sealed type needs no else branch.
 */
package net.fenriria.app.model

import androidx.compose.runtime.Composable
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme

/**
 * Closed set of three per-item actions. Icons come from the current FenriRiaTheme; Edit uses the
 * rename image.
 */
sealed class ServerOperation(value: String, name: Int) : BaseOperation(value, name) {
    object Open : ServerOperation("open", R.string.operation_open)
    object Edit : ServerOperation("edit", R.string.operation_edit)
    object Remove : ServerOperation("remove", R.string.operation_remove)

    override val image: Int
        @Composable
        get() = when (this) {
            Open -> FenriRiaTheme.images.operationOpen
            Edit -> FenriRiaTheme.images.operationRename
            Remove -> FenriRiaTheme.images.operationDelete
        }
}
