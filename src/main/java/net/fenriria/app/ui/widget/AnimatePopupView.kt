/*
 * Shows a card in a popup near the bottom of the window that scales and fades in when display
 * becomes true and out when it becomes false. AnimatePopupView keeps one transition state across
 * recompositions and keeps the Popup composed until the exit animation has finished.
 * AnimateContent turns that state into scale and alpha values and applies them to a Card through a
 * graphics layer. The position provider computes where the popup sits from the window and content
 * sizes.
 */
package net.fenriria.app.ui.widget

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun AnimatePopupView(
    display: Boolean,
    offset: IntOffset = IntOffset.Zero,
    cornerRadius: Dp = 20.dp,
    elevation: Dp = 2.dp,
    backgroundColor: Color = MaterialTheme.colors.surface,
    onDismissRequest: () -> Unit,
    properties: PopupProperties = PopupProperties(
        focusable = true
    ),
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The state is remembered with false, so a first composition with display true still animates
    // in from hidden; writing targetState on every recomposition is what drives the transition.
    val transitionState = remember { MutableTransitionState(false) }.apply {
        targetState = display
    }
    // After display turns false, currentState stays true until the exit animation settles, so the
    // popup stays on screen long enough to animate out; once both are false the Popup leaves
    // composition.
    if (transitionState.currentState || transitionState.targetState) {
        val positionProvider = AnimatePopupViewPositionProvider(offset)
        Popup(
            positionProvider,
            onDismissRequest,
            properties
        ) {
            AnimateContent(
                transitionState,
                cornerRadius,
                elevation,
                backgroundColor,
                modifier,
                content,
            )
        }
    }
}

@Composable
private fun AnimateContent(
    transitionState: MutableTransitionState<Boolean>,
    cornerRadius: Dp = 20.dp,
    elevation: Dp = 2.dp,
    backgroundColor: Color = MaterialTheme.colors.surface,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val transition = updateTransition(transitionState, label = POPUP_ANIMATION)
    // Scale goes from 0.8 when hidden to 1 when shown, taking 150 ms to enter and 120 ms to leave.
    val size by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = 150,
                    easing = LinearOutSlowInEasing
                )
            } else {
                tween(
                    durationMillis = 120,
                    easing = LinearOutSlowInEasing
                )
            }
        }, label = POPUP_ANIMATION
    ) { value ->
        if (value) 1f else 0.8f
    }
    // Entering fades in over only 30 ms, so the card is almost fully opaque while it is still
    // growing; leaving fades over 120 ms, the same length as the exit scale.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = 30
                )
            } else {
                tween(
                    durationMillis = 120
                )
            }
        }, label = POPUP_ANIMATION
    ) { value ->
        if (value) 1f else 0f
    }
    val shape = RoundedCornerShape(cornerRadius)
    // The card takes 85 percent of the available width, and scaling in graphicsLayer only changes
    // drawing, not layout.
    val modifier = modifier
        .fillMaxWidth(0.85f)
        .graphicsLayer {
            this.scaleX = size
            this.scaleY = size
            this.alpha = alpha
        }
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        content()
    }
}

/**
 * One label is shared by the transition and both animations.
 */
private const val POPUP_ANIMATION = "popup_animation"

/** Centred horizontally and [offset] up (and right) from the bottom of the window. */
private class AnimatePopupViewPositionProvider(private val offset: IntOffset) : PopupPositionProvider {
    /**
     * For example, a 1080 by 2400 window, 900 by 300 content and an offset of (0, 100) give x = 90
     * and y = 2000.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = IntOffset(
        (windowSize.width - popupContentSize.width) / 2 + offset.x,
        windowSize.height - popupContentSize.height - offset.y
    )
}
