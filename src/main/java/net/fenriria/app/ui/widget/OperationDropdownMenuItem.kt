/*
 * Builds dropdown menu rows for file and server operations. Both public overloads funnel into one
 * private row that draws the operation's icon and name. On a tap, that row first collapses the
 * menu through the shared menuExpandOwner state and then runs the overload's callback with the
 * bound file or server. The server overload's callback is optional, so without one a tap only
 * closes the menu.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.fenriria.app.database.Server
import net.fenriria.app.model.BaseOperation
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileOperation
import net.fenriria.app.model.ServerOperation

/** A file's menu entry: closes the menu, then reports the file and the operation. */
@Composable
fun OperationDropdownMenuItem(
    menuExpandOwner: MutableState<Boolean>,
    file: FileObject,
    operation: FileOperation,
    onItemSelected: (FileObject, FileOperation) -> Unit,
) = OperationMenuItem(menuExpandOwner, operation) { onItemSelected(file, operation) }

/** A server's menu entry: closes the menu, then reports the server and the operation. */
@Composable
fun OperationDropdownMenuItem(
    menuExpandOwner: MutableState<Boolean>,
    server: Server,
    operation: ServerOperation,
    moreButtonClickListener: ((Server, ServerOperation) -> Unit)? = null,
) = OperationMenuItem(menuExpandOwner, operation) { moreButtonClickListener?.invoke(server, operation) }

/** The operation's icon (tinted unless it asks not to be) and its name. */
@Composable
private fun OperationMenuItem(
    menuExpandOwner: MutableState<Boolean>,
    operation: BaseOperation,
    onSelected: () -> Unit,
) {
    // Read once, so the icon tint and the label share the theme's onSurface colour.
    val tagColor = MaterialTheme.colors.onSurface
    // The menu is closed before the callback runs. A callback that reopens the menu or opens a
    // dialog therefore finds it already collapsed, and its own change to menuExpandOwner is the
    // one that stays.
    DropdownMenuItem(onClick = {
        menuExpandOwner.value = false
        onSelected()
    }) {
        // operation.image and operation.name are resource ids, resolved here against the current
        // configuration.
        Image(
            painterResource(operation.image),
            contentDescription = "operation icon",
            modifier = Modifier.size(20.dp),
            colorFilter = if (operation.shouldTintIcon) ColorFilter.tint(tagColor) else null,
        )
        Text(
            stringResource(operation.name),
            Modifier.padding(start = 10.dp),
            color = tagColor,
            style = MaterialTheme.typography.body2,
        )
    }
}
