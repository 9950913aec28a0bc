/*
 * Draws the reader's top bar, which slides in and out with a shared visibility flag and stacks a
 * title bar above a reading-progress bar. ReaderTopAppBar shows Content and ProgressIndicator
 * together in one column so they move as a unit. Content builds the bar with a back button and a
 * menu whose items change the book cover or open viewer navigation through the view models. The
 * private DropdownMenuItem closes the menu after each item's action and colours its label by press
 * or focus state.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.google.accompanist.insets.ui.TopAppBar
import com.kyant.backdrop.Backdrop
import net.fenriria.app.AppViewModel
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.information
import net.fenriria.app.ui.theme.readerIconTint
import net.fenriria.app.ui.theme.readerTopBarBackground
import net.fenriria.app.ui.widget.MarqueenText
import net.fenriria.app.ui.widget.MessageType
import net.fenriria.app.ui.widget.statusBarsContentPadding

/**
 * Callers show or hide the bar by writing topAppBarVisible. pageIndex is the page the "cover" menu
 * action uses.
 */
@Composable
fun ReaderTopAppBar(
    appHomeState: AppHomeState,
    readerViewModel: ReaderViewModel,
    viewModel: AppViewModel,
    pageIndex: Int,
    title: String,
    topAppBarVisible: MutableState<Boolean>,
    backdrop: Backdrop
) {
    // The offset lambdas return minus the bar's own height, so it slides fully in from above the
    // top edge and back out the same way.
    AnimatedVisibility(
        visible = topAppBarVisible.value,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The progress bar comes after the title bar in the column, so it sits directly
            // beneath it and slides with it.
            Content(pageIndex, title, appHomeState, viewModel, readerViewModel, backdrop)
            ProgressIndicator(readerViewModel)
        }
    }
}

@Composable
private fun ProgressIndicator(readerViewModel: ReaderViewModel) {
    val progressValue by readerViewModel.progress.collectAsState()
    // 使用 remember 保存 MutableTransitionState，避免每次重组重新创建
    val progressState = remember { MutableTransitionState(false) }
    // The bar is shown only while loading is strictly between 0 and 1. For example, 0.5 fades it
    // in, while 0 or a finished 1 fades it out.
    progressState.targetState = progressValue > 0f && progressValue < 1f
    val transition = updateTransition(progressState, label = "progress_animation")
    // The transition from hidden to shown takes 240 ms, and the transition back takes 360 ms.
    val progressAlpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 240)
            } else {
                tween(durationMillis = 360)
            }
        },
        label = "progress_animation"
    ) { state ->
        if (state) 1f else 0f
    }
    // The fade uses graphicsLayer alpha rather than removing the indicator, so it keeps its place
    // in the layout and the column height does not jump when it appears or disappears.
    LinearProgressIndicator(
        progress = progressValue,
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = progressAlpha },
        color = FenriRiaTheme.colors.information
    )
}

@Composable
private fun Content(
    pageIndex: Int,
    title: String,
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    readerViewModel: ReaderViewModel,
    backdrop: Backdrop
) {
    // The context is read here because the click lambda below is not composable and needs it for
    // getString.
    val context = LocalContext.current
    // The bar paints no fill or shadow of its own, with a transparent background and zero
    // elevation. Its look comes from readerGlass, given the backdrop, a square shape and the
    // top-bar colour at 38% alpha.
    TopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The title is centred across the full width, and MarqueenText handles titles too
                // long to fit.
                MarqueenText(
                    text = title, color = MaterialTheme.colors.readerIconTint,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13.sp
                    )
                )
            }
        },
        modifier = Modifier.readerGlass(
            backdrop,
            RoundedCornerShape(0.dp),
            MaterialTheme.colors.readerTopBarBackground.copy(alpha = 0.38f)
        ),
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.readerIconTint,
        contentPadding = statusBarsContentPadding(),
        elevation = 0.dp,
        navigationIcon = {
            IconButton(onClick = { appHomeState.navController.popBackStack() }) {
                // Back pops the navigation back stack; it does not close or hide anything in this
                // bar.
                Image(
                    painter = painterResource(net.fenriria.app.R.drawable.ic_reader_back),
                    contentDescription = "back",
                    modifier = Modifier.size(25.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.readerIconTint)
                )
            }
        },
        actions = {
            val more = remember { mutableStateOf(false) }
            IconButton(onClick = { more.value = true }) {
                Image(
                    painter = painterResource(net.fenriria.app.R.drawable.ic_reader_share),
                    contentDescription = "share",
                    modifier = Modifier.size(25.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.readerIconTint)
                )
                // The menu is placed inside the share button so it anchors to that button. The
                // remembered more flag opens it, and both dismissing and any item click clear the
                // flag.
                DropdownMenu(
                    expanded = more.value,
                    onDismissRequest = { more.value = false },
                    properties = PopupProperties()
                ) {
                    // The trailing lambda is passed as this item's function. It runs before the
                    // item sets more back to false.
                    DropdownMenuItem(
                        state = more,
                        operation = ReadingMoreOperation.Cover
                    ) {
                        // The cover is set from the page this bar was composed with, and then a
                        // success message is shown.
                        readerViewModel.updateCover(pageIndex)
                        viewModel.showMessage(
                            MessageType.Success(
                                context.getString(
                                    net.fenriria.app.R.string.message_success
                                )
                            )
                        )
                    }
                    // This item only switches the viewer navigation display on, through the app
                    // view model.
                    DropdownMenuItem(
                        state = more,
                        operation = ReadingMoreOperation.ViewNavigation,
                        function = {
                            viewModel.updateViewerNavigationDisplay(true)
                        }
                    )
                }
            }
        },
    )
}

/**
 * If function is null, a click only closes the menu. The operation is handed to function and also
 * supplies the icon and label.
 */
@Composable
private fun DropdownMenuItem(
    state: MutableState<Boolean>,
    operation: ReadingMoreOperation,
    function: ((ReadingMoreOperation) -> Unit)? = null
) {
    // 交互状态 -> 文字颜色
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The label uses onSurface while the item is pressed or focused and onBackground otherwise.
    // The remembered interaction source drives both flags, so it must be the same one passed to
    // the material item below.
    val textColor = if (isPressed || isFocused) {
        FenriRiaTheme.colors.onSurface
    } else {
        FenriRiaTheme.colors.onBackground
    }
    // This resolves to the material DropdownMenuItem, not back to this function, because its
    // parameters are onClick and interactionSource.
    DropdownMenuItem(
        onClick = {
            function?.invoke(operation)
            state.value = false
        },
        interactionSource = interactionSource
    ) {
        // The operation's image and name are used directly as drawable and string resource ids.
        Image(
            painterResource(operation.image),
            contentDescription = "more button",
        )
        Text(
            text = stringResource(operation.name),
            modifier = Modifier.padding(start = 10.dp),
            color = textColor,
            style = FenriRiaTheme.typography.button
        )
    }
}
