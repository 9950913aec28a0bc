/*
 * Draws an exposed dropdown made of a read-only text field that shows the current selection and a
 * menu that lists menuItems. Both parts read and write the caller's MutableState objects, so the
 * caller holds the selected text and the open or closed state.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import net.fenriria.app.ui.theme.FenriRiaTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DropdownMenuContent(
    dropdownMenuBox: ExposedDropdownMenuBoxScope,
    selectedOptionText: MutableState<String>,
    expanded: MutableState<Boolean>,
    menuItems: ArrayList<String>
) {
    // The empty onValueChange and readOnly stop typing, so the shown text changes only when a menu
    // item is clicked.
    TextField(
        value = selectedOptionText.value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { Text(text = "Feedback type") },
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(
                expanded = expanded.value
            )
        },
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            backgroundColor = FenriRiaTheme.colors.surface
        )
    )
    // Needs the enclosing ExposedDropdownMenuBox scope, which ties the menu to the text field; a
    // dismiss request sets expanded to false.
    dropdownMenuBox.ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.fillMaxWidth()
    ) {
        // Items appear in list order, and clicking one stores its text as the selection and closes
        // the menu.
        menuItems.forEach { item ->
            DropdownMenuItem(
                onClick = {
                    selectedOptionText.value = item
                    expanded.value = false
                }
            ) {
                Text(text = item)
            }
        }
    }
}
