/*
 * Draws a floating bottom tab bar with one tab per Screen over a blurred, vibrancy-tinted
 * backdrop, inside a translucent rounded surface. The bar holds no selection state of its own. It
 * reads the selected tab from the shared PagerState and, on a tap, asks that same pager to animate
 * to the tab's page, so the highlight follows the pager whether it was swiped or tapped.
 */
package net.fenriria.app.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.vibrancy
import kotlinx.coroutines.launch
import net.fenriria.app.R

/**
 * A floating glass-style bottom navigation bar drawn over a backdrop
 * with vibrancy and blur effects.
 */
@Composable
fun GlassBottomNavigation(
    pagerState: PagerState,
    pages: List<Screen>,
    backdrop: Backdrop,
    modifier: Modifier = Modifier
) {
    // animateScrollToPage is a suspend function, so click handlers launch it in this
    // composition-bound scope, which is cancelled when the bar leaves composition.
    val scope = rememberCoroutineScope()
    // One shape serves both the clip and drawBackdrop, so the blurred area matches the rounded
    // outline exactly.
    val shape = RoundedCornerShape(28.dp)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // At 40% alpha this tint is drawn over the blurred backdrop, so the content behind stays
        // partly visible.
        val surfaceColor = MaterialTheme.colors.surface.copy(alpha = 0.4f)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clip(shape)
                .drawBackdrop(
                    backdrop = backdrop,
                    shape = { shape },
                    effects = {
                        vibrancy()
                        blur(22f.dp.toPx())
                    },
                    onDrawSurface = {
                        drawRect(surfaceColor)
                    }
                )
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each tab's list index is used as its pager page, so the order of pages must match
            // the pager's page order.
            pages.forEachIndexed { index, screen ->
                val selected = pagerState.currentPage == index
                val archShape = RoundedCornerShape(18.dp)
                val bg = if (selected) MaterialTheme.colors.primary else Color.Transparent
                val textColor = if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface

                // The clip comes before the background, which makes the highlight a rounded pill.
                // The clickable comes before the padding, so taps on the horizontal padding also
                // count.
                Row(
                    modifier = Modifier
                        .height(44.dp)
                        .clip(archShape)
                        .background(bg)
                        .clickable { scope.launch { pagerState.animateScrollToPage(index) } }
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The label beside the icon carries the meaning, so the icon has no content
                    // description. A null screen.icon falls back to the lock drawable.
                    Icon(
                        painterResource(screen.icon ?: R.drawable.ic_lock),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = textColor
                    )
                    Spacer(Modifier.size(6.dp))
                    // A null resourceId falls back to the home string, so every tab still shows a
                    // label.
                    Text(
                        text = stringResource(screen.resourceId ?: R.string.home),
                        color = textColor,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}
