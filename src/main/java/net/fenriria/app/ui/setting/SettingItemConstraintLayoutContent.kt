/*
 * Lays out one settings row inside a ConstraintLayout scope: a leading icon, a title beside it,
 * then either caller-supplied content or a dimmed right arrow, and an optional bottom divider. The
 * lineHeight argument picks the layout. With 1, the content is centred vertically at the row's
 * end. With 2, the content sits below the icon. After each composition is applied, a SideEffect
 * passes this scope out: the first time it fills startState and endState, and later it sends the
 * scope through the channel.
 */
package net.fenriria.app.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.channels.Channel
import net.fenriria.app.R

@PublishedApi
@Suppress("FunctionName")
@Composable
internal fun ConstraintLayoutScope.SettingItemConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    ref: Ref<CompositionSource>,
    startState: MutableState<ConstraintLayoutScope?>,
    endState: MutableState<ConstraintLayoutScope?>,
    state: SettingItemState<Any?>,
    lineHeight: Int,
    contentView: (@Composable (data: Any?, modifier: Modifier) -> Unit)?,
    onItemClicked: ((SettingItemState<Any?>) -> Unit)?,
    showTrailingArrow: Boolean,
    channel: Channel<ConstraintLayoutScope>
) {
    // Reassigning the tracker makes its readers recompose together with the content
    contentTracker.value = Unit
    // Only an Unknown source is switched to Content, so a source already set elsewhere is left as
    // it is.
    if (ref.value == CompositionSource.Unknown) {
        ref.value = CompositionSource.Content
    }
    // Clears the scope's earlier state before createRefs, so each recomposition builds its
    // references afresh.
    reset()
    val (icon, title, content, separate) = createRefs()
    // When an override is set it colours the title and, if applyIconTint is true, the icon as
    // well; otherwise both use onSurface.
    val color = state.titleColorOverride ?: MaterialTheme.colors.onSurface
    Image(
        painter = painterResource(id = state.painter),
        contentDescription = "image icon",
        modifier = Modifier
            .size(state.iconSize)
            .constrainAs(icon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // With lineHeight 1 the icon is linked to both top and bottom and so centres
                // vertically. With 2 it stays at the top, leaving space for the content below.
                if (lineHeight == 1) {
                    bottom.linkTo(parent.bottom)
                }
            },
        contentScale = ContentScale.Fit,
        colorFilter = if (state.applyIconTint) {
            ColorFilter.tint(color)
        } else {
            null
        }
    )
    Text(
        text = state.title,
        color = color,
        modifier = Modifier.constrainAs(title) {
            // Linking to both the icon's top and bottom centres the title on the icon in both
            // layouts.
            start.linkTo(icon.end, 8.dp)
            top.linkTo(icon.top)
            bottom.linkTo(icon.bottom)
        },
        style = MaterialTheme.typography.subtitle1,
        fontSize = state.titleFontSize
    )
    if (contentView != null) {
        // The trailing arrow appears only when the row is clickable and the caller also asks for
        // it.
        val withArrow = onItemClicked != null && showTrailingArrow
        when (lineHeight) {
            1 -> {
                if (withArrow) {
                    Row(
                        modifier = Modifier.constrainAs(content) {
                            end.linkTo(parent.end, 16.dp)
                            start.linkTo(title.end, 8.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // fillToConstraints stretches the Row from the title's end to 16dp
                            // before the parent's end. The weighted Box then takes whatever width
                            // remains after the 8dp spacer and the arrow.
                            width = Dimension.fillToConstraints
                        },
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(modifier = Modifier.weight(1f)) {
                            contentView(state.data, Modifier.fillMaxWidth())
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        SettingItemTrailingArrow()
                    }
                } else {
                    // Without an arrow, the content keeps its own width and is pinned only to the
                    // end, centred vertically.
                    contentView(
                        state.data,
                        Modifier.constrainAs(content) {
                            end.linkTo(parent.end, margin = 16.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                    )
                }
            }

            // In the two-line layout the content starts at icon.end plus 8dp, the same start as
            // the title, and hangs from the icon's bottom.
            2 -> {
                if (withArrow) {
                    Row(
                        modifier = Modifier.constrainAs(content) {
                            start.linkTo(icon.end, 8.dp)
                            end.linkTo(parent.end, 16.dp)
                            top.linkTo(icon.bottom)
                            width = Dimension.fillToConstraints
                        },
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // fillMaxHeight lets the content box match the Row's height, and that
                        // height follows the arrow or the content, whichever is taller.
                        Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                            contentView(state.data, Modifier.fillMaxWidth())
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        SettingItemTrailingArrow()
                    }
                } else {
                    contentView(
                        state.data,
                        Modifier.constrainAs(content) {
                            start.linkTo(icon.end, margin = 8.dp)
                            end.linkTo(parent.end, margin = 16.dp)
                            top.linkTo(icon.bottom)
                        }
                    )
                }
            }
        }
    } else {
        // With no contentView, this 38%-alpha arrow is always shown, whatever onItemClicked or
        // showTrailingArrow hold.
        Image(
            painter = painterResource(id = R.drawable.arrow_right),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface.copy(alpha = 0.38f)),
            modifier = Modifier
                .constrainAs(content) {
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)
                end.linkTo(parent.end, margin = 16.dp)
            },
                contentDescription = "next icon"
        )
    }

    // The divider runs from the icon's start to the parent's end, so it is indented to line up
    // with the icon and sits on the row's bottom edge.
    if (state.separate) {
        Divider(
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
            thickness = 0.5.dp,
            modifier = Modifier.constrainAs(separate) {
                end.linkTo(parent.end)
                start.linkTo(icon.start)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        )
    }
    // SideEffect runs only after the composition is applied. If either state is still null, both
    // take this scope. Once both are set, every later scope goes to the channel instead, through
    // trySend, which never suspends.
    SideEffect {
        val scope = this@SettingItemConstraintLayoutContent
        if (startState.value == null || endState.value == null) {
            startState.value = scope
            endState.value = scope
        } else {
            channel.trySend(scope)
        }
    }
}
