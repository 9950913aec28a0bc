/*
 * Draws one clickable lazy-list row for the host at a given index, with its name above a dimmed ip
 * and a tinted arrow at the right, then a divider. Tapping the row passes that host to the
 * selection callback.
 */
package net.fenriria.app.ui.network

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.fenriria.app.R
import net.fenriria.app.ui.theme.placeholder

@Composable
internal fun LazyItemScope.SmbHostItem(index: Int, items: List<SmbDiscoveredHost>, onSelect: (SmbDiscoveredHost) -> Unit) {
    // The index must lie within items, or the lookup throws before anything is drawn.
    val item = items[index]
    // The click lambda is remembered for each pair of onSelect and host, so the row reuses it
    // across recompositions until either one changes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onSelect, item) { { onSelect(item) } })
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(item.name, style = MaterialTheme.typography.subtitle2)
            Text(
                item.ip,
                color = MaterialTheme.colors.placeholder,
                style = MaterialTheme.typography.caption,
            )
        }
        // The arrow is onSurface at 0.38 alpha, so its color follows the theme.
        Image(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = "next icon",
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface.copy(alpha = 0.38f)),
        )
    }
    // The divider sits inside the item after the row, so every host, including the last, is
    // followed by a line.
    Divider()
}
