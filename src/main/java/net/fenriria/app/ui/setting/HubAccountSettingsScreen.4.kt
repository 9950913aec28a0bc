/*
 * Three composables build account settings screens: a group heading, a rounded card that stacks
 * its content in a column, and a clickable row. The row hands its icon, title and value to
 * rememberSettingItemState and renders the value on the trailing side through SettingItemView's
 * content lambda.
 */
package net.fenriria.app.ui.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.fenriria.app.ui.theme.createFolderDialogTitleBase
import net.fenriria.app.ui.theme.settingItemTitle

@Composable
internal fun HubAccountSettingsGroupTitle(text: String) {
    // Light themes use the dialog title color; dark themes fall back to plain white so the heading
    // stays readable.
    val colors = MaterialTheme.colors
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 14.dp, bottom = 2.dp),
        style = MaterialTheme.typography.subtitle1.copy(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        ),
        color = if (colors.isLight) createFolderDialogTitleBase else Color.White
    )
}

@Composable
internal fun HubAccountSettingsCard(content: @Composable () -> Unit) {
    // The padding sits outside the card, and zero elevation gives it no shadow, so only the
    // surface color and the 16dp corners set it apart.
    Card(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    ) {
        Column { content() }
    }
}

@Composable
internal fun HubAccountValueRow(
    iconRes: Int,
    title: String,
    value: String,
    separate: Boolean = true,
    showValue: Boolean = true,
    applyIconTint: Boolean = true,
    onClick: () -> Unit
) {
    // The arguments are positional, so their order must match rememberSettingItemState's
    // parameters.
    val state = rememberSettingItemState(
        iconRes,
        title,
        separate,
        value,
        16.dp,
        MaterialTheme.colors.settingItemTitle,
        14.sp,
        applyIconTint
    )
    // The click handler's argument is ignored. Keying remember on onClick rebuilds the wrapper
    // only when onClick changes, so recompositions reuse the same wrapper.
    val onItemClick = remember(onClick) { { _: Any? -> onClick() } }
    SettingItemView(state, onItemClicked = onItemClick) { data, modifier ->
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value text is shown only when enabled and not empty; otherwise a spacer keeps the layout.
            if (showValue && (data as String).isNotEmpty()) {
                // weight(1f) gives the text all remaining width; combined with End alignment, a
                // long value is cut to one line ending in an ellipsis.
                Text(
                    text = data,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
            } else {
                // With weight(1f), the spacer takes the same width the text would have.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
