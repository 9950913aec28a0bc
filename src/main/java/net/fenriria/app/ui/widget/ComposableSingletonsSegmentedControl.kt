/*
 * Stacks two SegmentedControl instances under a caption in a padded Column. One has two short
 * labels, and the other adds a long label. Each control keeps its own remembered selection, which
 * starts at the first item. The selection is replaced by whatever value onItemSelection reports,
 * and the index is ignored.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 预览用的分段控制器内容
 */
internal val segmentedControlPreview: @Composable (() -> Unit) =  {
    Surface {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(16.dp)
        ) {
            Text(
                text = "SEGMENTS",
                style = MaterialTheme.typography.caption
            )
            // Remembered so the list keeps the same instance across recompositions.
            val segments = remember {
                listOf("Foo", "Bar")
            }
            // Held in state so each tap recomposes the control with the new selection.
            var selected by remember {
                mutableStateOf(segments.first())
            }
            SegmentedControl(
                items = segments,
                selectedItem = selected,
                onItemSelection = { value, _ -> selected = value },
            ) {
                SegmentText(text = it)
            }

            val longSegments = remember {
                listOf("Foo", "Bar", "Some very long string")
            }
            var longSelected by remember {
                // Starts at "Foo", the first of the three items.
                mutableStateOf(longSegments.first())
            }
            SegmentedControl(
                items = longSegments,
                selectedItem = longSelected,
                onItemSelection = { value, _ -> longSelected = value },
            ) {
                SegmentText(text = it)
            }
        }
    }
}
