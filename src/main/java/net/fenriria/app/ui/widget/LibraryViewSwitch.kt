/*
 * Draws a two-label switch between cover and list views, with a tinted bar that slides under
 * whichever label is active. The caller owns `coverMode` and gets taps back through
 * `onCoverModeChange`, so the switch changes only after the caller passes a new value. Each label
 * records its measured bounds into remembered state as it is positioned. A remembered computation
 * turns those bounds into a target x in dp, `animateDpAsState` eases toward that target, and the
 * bar image is offset by the animated value.
 */
package net.fenriria.app.ui.widget

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.fenriria.app.R
import net.fenriria.app.ui.theme.libraryViewSwitchIndicator
import net.fenriria.app.ui.theme.libraryViewSwitchTextSelected
import net.fenriria.app.ui.theme.libraryViewSwitchTextUnselected

@Composable
fun LibraryViewSwitch(
    coverMode: Boolean,
    onCoverModeChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The switch reads its three colors from extension properties on the theme's color set, so
    // retheming changes them without touching this function.
    val colors = MaterialTheme.colors
    val selectedTextColor = colors.libraryViewSwitchTextSelected
    val unselectedTextColor = colors.libraryViewSwitchTextUnselected
    val indicatorColor = colors.libraryViewSwitchIndicator

    // 指示条宽度
    val indicatorWidth = 15.dp

    // The density is needed because the layout callbacks report pixels, while the offset modifier
    // takes dp.
    val density = LocalDensity.current

    // 记录各 Text 在父容器内的位置/大小，用于计算指示条位置（指示条渲染在父 Box 中）
    var coverOffset by remember { mutableStateOf(Offset.Zero) }
    var coverSize by remember { mutableStateOf(IntSize.Zero) }
    var listOffset by remember { mutableStateOf(Offset.Zero) }
    var listSize by remember { mutableStateOf(IntSize.Zero) }

    // 指示条 X 位置：计算激活 Text 中心到左边缘的距离，再减去指示条宽度的一半来居中。
    // 首次布局回调前位置/大小均为 0，由 onGloballyPositioned 更新后修正。
    val targetIndicatorOffset =
        remember(coverMode, coverOffset, coverSize, listOffset, listSize) {
            // Example: if the active label starts at 0px and is 60px wide at density 2, the center
            // is (0 + 60/2f) = 30px = 15dp, and subtracting the 7.5dp half-width gives a target of
            // 7.5dp.
            val targetTextX = if (coverMode) coverOffset.x else listOffset.x
            val targetTextW = if (coverMode) coverSize.width else listSize.width
            with(density) {
                // 激活 Text 中心距离父 Row 左边缘的距离，减去指示条宽度一半使其居中
                (targetTextX + targetTextW / 2f).toDp() - indicatorWidth / 2
            }
        }
    // The first target is computed from zero bounds, which gives -7.5dp. The animation starts at
    // that value, so once real bounds arrive, the bar slides over 220 ms to its correct place, as
    // it does on every later mode change.
    val indicatorOffsetX by animateDpAsState(
        targetValue = targetIndicatorOffset,
        animationSpec = tween(220),
        label = "library_view_switch_indicator"
    )

    // These interaction sources are remembered so each clickable keeps the same one across
    // recompositions; with `indication = null` no ripple is drawn on tap.
    val coverInteractionSource =
        androidx.compose.runtime.remember { MutableInteractionSource() }
    val listInteractionSource =
        androidx.compose.runtime.remember { MutableInteractionSource() }

    // Box 使用默认的 Alignment.TopStart，尺寸由 Row 子项决定
    Box(modifier = modifier) {
        // Top alignment keeps the 17sp and 13sp labels on a shared top edge, so the bar's fixed
        // 24dp y offset stays constant while the font sizes swap.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Changing font size on selection resizes both labels, so `onGloballyPositioned` runs
            // again and the target offset follows the new widths.
            Text(
                text = stringResource(R.string.library_view_cover),
                color = if (coverMode) selectedTextColor else unselectedTextColor,
                fontSize = if (coverMode) 17.sp else 13.sp,
                fontWeight = if (coverMode) FontWeight.SemiBold else FontWeight.Medium,
                modifier = Modifier
                    .clickable(
                        interactionSource = coverInteractionSource,
                        indication = null,
                        onClick = { onCoverModeChange(true) }
                    )
                    .onGloballyPositioned { coords ->
                        val bounds = coords.boundsInParent()
                        // The bounds are relative to the Row, which sits at the Box's top-start
                        // corner. That puts them in the same frame the bar's offset is measured
                        // from.
                        coverOffset = Offset(bounds.left, bounds.top)
                        coverSize = coords.size
                    }
            )
            // This label mirrors the cover label with the styling reversed, so exactly one label
            // is styled as selected at any time.
            Text(
                text = stringResource(R.string.library_view_list),
                color = if (coverMode) unselectedTextColor else selectedTextColor,
                fontSize = if (coverMode) 13.sp else 17.sp,
                fontWeight = if (coverMode) FontWeight.Medium else FontWeight.SemiBold,
                modifier = Modifier
                    .clickable(
                        interactionSource = listInteractionSource,
                        indication = null,
                        onClick = { onCoverModeChange(false) }
                    )
                    .onGloballyPositioned { coords ->
                        val bounds = coords.boundsInParent()
                        listOffset = Offset(bounds.left, bounds.top)
                        listSize = coords.size
                    }
            )
            // The weighted spacer takes up the Row's remaining width, which keeps both labels
            // packed at the start.
            Spacer(modifier = Modifier.weight(1f))
        }

        // 指示条渲染在父 Box 内（绝对定位），不影响 Row 的高度测量，
        // 由父 Box 的 TopStart 对齐 + offset 修饰器直接定位。
        Image(
            painter = painterResource(id = R.drawable.tab_bottom),
            contentDescription = null,
            modifier = Modifier
                .offset(x = indicatorOffsetX, y = 24.dp)
                .height(5.dp),
            colorFilter = ColorFilter.tint(indicatorColor)
        )
    }
}
