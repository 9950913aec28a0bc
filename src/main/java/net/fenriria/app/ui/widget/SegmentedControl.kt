/*
 * Draws a pill-shaped segmented selector and a one-line segment label. The selected index is found
 * from the value and animated as a float. A highlight box in a background layer is offset by that
 * float times one segment width, beneath a Row of equal, tappable segments. Taps only report the
 * item and index; the caller must pass the new value back as selectedItem before the highlight
 * moves.
 */
package net.fenriria.app.ui.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val SegmentShape = RoundedCornerShape(50)
private val TrackColor = Color.Gray.copy(alpha = 0.5f)

/**
 * Segments side by side on a track; the selected one (matched by value) sits on a highlight that
 * slides between positions. When disabled the control is dimmed and ignores taps.
 */
@Composable
fun <T> SegmentedControl(
    items: List<T>,
    selectedItem: T,
    onItemSelection: (T, Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable (T) -> Unit,
) {
    // indexOf compares with equals and returns the first match, so duplicate items always
    // highlight the first one. A value not in the list gives -1.
    val selectedIndex = items.indexOf(selectedItem)
    // Animates between indices: going from 0 to 2 passes through 1, so the highlight slides across
    // the middle segment rather than jumping.
    val indicator by animateFloatAsState(selectedIndex.toFloat(), label = "segment")
    BoxWithConstraints(
        modifier
            .alpha(if (enabled) 1f else 0.38f)
            .background(TrackColor, SegmentShape)
            .padding(2.dp)
    ) {
        // The padding is applied before BoxWithConstraints, so maxWidth is already reduced. A 300
        // dp control gives 296 dp, or about 98.7 dp per segment with three items. coerceAtLeast(1)
        // avoids dividing by zero for an empty list.
        val segmentWidth = maxWidth / items.size.coerceAtLeast(1)
        Box(Modifier.matchParentSize()) {
            // With no match (-1), no highlight is drawn at all, rather than one shifted a segment
            // to the left.
            if (selectedIndex >= 0) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(segmentWidth)
                        .offset(x = segmentWidth * indicator)
                        .shadow(4.dp, SegmentShape)
                        .background(MaterialTheme.colors.surface, SegmentShape)
                )
            }
        }
        // Drawn after the highlight layer, so the labels sit on top of it. weight(1f) gives each
        // segment the same width the highlight assumes.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            items.forEachIndexed { index, item ->
                Box(
                    Modifier
                        .weight(1f)
                        .selectable(index == selectedIndex, enabled = enabled) { onItemSelection(item, index) }
                        .padding(vertical = 6.dp, horizontal = 4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    ProvideTextStyle(TextStyle(fontWeight = FontWeight.Medium)) { content(item) }
                }
            }
        }
    }
}

/** A segment's label: one line, ellipsized. */
@Composable
fun SegmentText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 14.sp) {
    // Ellipsizing instead of wrapping keeps every segment one line tall.
    Text(text, modifier, fontSize = fontSize, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
