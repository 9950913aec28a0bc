/*
 * Wraps an outlined text field with 12 dp rounded corners and a dimmed placeholder, passing value,
 * modifier and the change callback straight through.
 */
package net.fenriria.app.ui.network

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An outlined text field with rounded corners that shows [placeholderValue] while empty.
 */
@Composable
fun RoundedTextField(
    modifier: Modifier = Modifier,
    placeholderValue: String = "",
    value: String,
    maxLines: Int = 1,
    onValueChange: (String) -> Unit
) {
    // Single-line mode is on only when maxLines is 1. The placeholder uses the onSurface color at
    // 40 percent alpha.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(text = placeholderValue, color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)) },
        singleLine = maxLines == 1,
        maxLines = maxLines,
        shape = RoundedCornerShape(12.dp)
    )
}
