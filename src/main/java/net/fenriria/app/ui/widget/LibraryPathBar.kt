/*
 * Draws a breadcrumb row of path segments over a blurred, vibrancy-tinted view of the given
 * backdrop, reporting taps by segment position. Colours are chosen from the theme's light or dark
 * mode. Segments scroll horizontally when they overflow, and a separator icon sits between
 * neighbouring segments.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.vibrancy
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme

/**
 * onSegmentClick receives the zero-based index into pathSegments, not the segment text; an empty
 * list gives an empty, still-blurred bar.
 */
@Composable
fun LibraryPathBar(
    backdrop: Backdrop,
    pathSegments: List<String>,
    onSegmentClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RectangleShape

    // This grey is used for the separator icons and the first segment; the darker textColor is
    // used for every later segment.
    val pathColor = Color(0xFF7E8184)
    val textColor = Color(0xFF1F263E)
    val isDarkTheme = !FenriRiaTheme.colors.isLight
    // In dark theme the grey moves 35% of the way toward white, and the text colour moves 85%, so
    // both stay readable on a dark surface.
    val resolvedPathColor =
        if (isDarkTheme) lerp(pathColor, Color.White, 0.35f) else pathColor
    val resolvedTextColor =
        if (isDarkTheme) lerp(textColor, Color.White, 0.85f) else textColor
    // This translucent white is drawn over the blurred backdrop: a light veil at 0.12 alpha in
    // dark theme, a heavy one at 0.70 in light theme.
    val resolvedTintColor =
        if (isDarkTheme) Color.White.copy(alpha = 0.12f) else Color.White.copy(alpha = 0.70f)
    val scrollState = rememberScrollState()

    // The backdrop is drawn before horizontalScroll, so the blurred surface stays fixed while only
    // the padded segments scroll inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBackdrop(
                backdrop = backdrop,
                shape = { shape },
                effects = {
                    vibrancy()
                    blur(50f.dp.toPx())
                },
                onDrawSurface = { drawRect(resolvedTintColor) }
            )
            .background(Color.Transparent, shape)
            .horizontalScroll(scrollState)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The separator is emitted only when index > 0, so n segments produce n - 1 separators.
        pathSegments.forEachIndexed { index, segment ->
            if (index > 0) {
                Image(
                    painter = painterResource(R.drawable.ic_library_path_separator),
                    contentDescription = "path separator",
                    modifier = Modifier.size(13.dp),
                    colorFilter = ColorFilter.tint(resolvedPathColor)
                )
            }
            // Each label is capped at 112dp on one line and ends in an ellipsis when longer; the
            // first segment is muted and normal weight.
            Text(
                text = segment,
                modifier = Modifier
                    .widthIn(max = 112.dp)
                    .clickable { onSegmentClick(index) },
                color = if (index == 0) resolvedPathColor else resolvedTextColor,
                fontSize = 12.sp,
                fontWeight = if (index == 0) FontWeight.Normal else FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
