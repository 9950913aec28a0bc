/*
 * Draws the local library's top area: a glass container that holds either the normal app bar or a
 * selection row, with a path bar beneath it. LocalTopAppBar keeps no selection, sort or path state
 * of its own; it reads selectionMode, allSelected, coverMode and pathSegments from its caller and
 * reports taps back through the supplied callbacks. The one exception is the back arrow, which
 * calls localBackToPrev on the view model directly. AnimatedContent swaps the two bars whenever
 * selectionMode flips, while the path bar stays outside that animation. The only state created
 * here is the overflow menu's open flag.
 */
package net.fenriria.app.ui.locallibrary

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.google.accompanist.insets.ui.TopAppBar
import com.kyant.backdrop.Backdrop

import net.fenriria.app.R
import net.fenriria.app.model.BaseOperation
import net.fenriria.app.model.MenuOperation
import net.fenriria.app.ui.remotelibrary.DropdownMenuItem
import net.fenriria.app.ui.theme.libraryOverflowButtonBorder
import net.fenriria.app.ui.theme.libraryOverflowMenuIconTint
import net.fenriria.app.ui.widget.GlassTopBarContainer
import net.fenriria.app.ui.widget.LibraryPathBar
import net.fenriria.app.ui.widget.LibraryViewSwitch
import net.fenriria.app.ui.widget.statusBarTopPadding
import net.fenriria.app.ui.widget.statusBarsContentPadding

/**
 * Entries of the overflow menu, shown top to bottom in this order, so SelectFile comes first and
 * Sort last; the click handler below maps each of these four to a callback.
 */
private val localLibraryMenuOperations = listOf(
    MenuOperation.SelectFile,
    MenuOperation.UploadFromComputer,
    MenuOperation.CreateFolder,
    MenuOperation.Sort,
)

/**
 * Stateless over selection, all-selected and view mode: the caller owns them and must feed the new
 * values back after each callback for the bar to change.
 */
@Composable
fun LocalTopAppBar(
    backdrop: Backdrop,
    localLibraryViewModel: LocalLibraryViewModel,
    pathSegments: List<String>,
    onPathSegmentClick: (Int) -> Unit,
    coverMode: Boolean,
    onCoverModeChange: (Boolean) -> Unit,
    onCreateFolderClick: () -> Unit,
    onSortMenuClick: () -> Unit,
    onUploadFromComputerClick: () -> Unit,
    selectionMode: Boolean,
    allSelected: Boolean,
    onExitSelectionMode: () -> Unit,
    onToggleSelectAll: () -> Unit,
    onEnterSelectionMode: () -> Unit,
) {
    // Back navigation is only offered outside selection mode and below the top level.
    val navigationIcon: (@Composable () -> Unit)? =
        if (!selectionMode && !localLibraryViewModel.isTopLevel) {
            {
                // remember keyed on the view model keeps one click lambda across recompositions
                // and builds a new one only when a different view model is passed in.
                IconButton(
                    onClick = remember(localLibraryViewModel) { { localLibraryViewModel.localBackToPrev() } },
                ) { Back() }
            }
        } else {
            // A null icon leaves TopAppBar without a navigation slot, so at the top level the view
            // switch starts at the left edge.
            null
        }
    // Read once here and handed to SelectionTopRow, which is not a TopAppBar and must pad below
    // the status bar by hand; the normal bar uses statusBarsContentPadding instead.
    val topInset = statusBarTopPadding()

    // The glass bar comes first and the path bar second, so the path always sits under whichever
    // bar is showing.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both bars render inside this container, which gets the shared backdrop and the theme
        // surface colour at 40% alpha as its tint.
        GlassTopBarContainer(
            backdrop = backdrop,
            surfaceTint = MaterialTheme.colors.surface.copy(alpha = 0.4f),
        ) {
            // Entering selection mode slides the selection row in from the left while the normal
            // bar slides up and out. Leaving reverses this: the normal bar drops in from above and
            // the selection row exits to the right. SizeTransform with clip = false lets the
            // sliding content draw past the container's bounds while the height changes.
            AnimatedContent(
                targetState = selectionMode,
                transitionSpec = {
                    (
                        if (targetState) {
                            (slideInHorizontally(animationSpec = tween(320)) { -it } +
                                fadeIn(animationSpec = tween(280))) togetherWith
                                (slideOutVertically(animationSpec = tween(280)) { -it } +
                                    fadeOut(animationSpec = tween(200)))
                        } else {
                            (slideInVertically(animationSpec = tween(320)) { -it } +
                                fadeIn(animationSpec = tween(280))) togetherWith
                                (slideOutHorizontally(animationSpec = tween(280)) { it } +
                                    fadeOut(animationSpec = tween(200)))
                        }
                    ).using(SizeTransform(clip = false))
                },
                label = "localTopBarMode",
            ) { selecting ->
                if (selecting) {
                    // Only composed while selecting, so it appears and leaves through the
                    // transition above.
                    SelectionTopRow(
                        topInset = topInset,
                        allSelected = allSelected,
                        onExitSelectionMode = onExitSelectionMode,
                        onToggleSelectAll = onToggleSelectAll,
                    )
                } else {
                    // When this branch leaves composition on entering selection mode, its
                    // remembered menu flag is discarded, so the menu always starts closed when the
                    // bar returns.
                    TopAppBar(
                        title = {
                            LibraryViewSwitch(
                                coverMode = coverMode,
                                onCoverModeChange = onCoverModeChange,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 8.dp),
                            )
                        },
                        elevation = 0.dp,
                        backgroundColor = Color.Transparent,
                        contentPadding = statusBarsContentPadding(),
                        navigationIcon = navigationIcon,
                        actions = {
                            val showMore = remember { mutableStateOf(false) }

                            val moreButtonShape = RoundedCornerShape(19.dp)
                            Box(
                                modifier =
                                    Modifier
                                        .padding(end = 8.dp)
                                        .size(38.dp)
                                        .clip(moreButtonShape)
                                        .background(
                                            if (MaterialTheme.colors.isLight) {
                                                // Light theme: an opaque white circle.
                                                Color.White
                                            } else {
                                                // Dark theme: 12% white composited over the
                                                // background yields an opaque colour, so the button
                                                // does not show the glass through it.
                                                Color.White.copy(alpha = 0.12f)
                                                    .compositeOver(MaterialTheme.colors.background)
                                            },
                                        )
                                        .border(
                                            1.131.dp,
                                            MaterialTheme.colors.libraryOverflowButtonBorder,
                                            moreButtonShape,
                                        )
                                        .clickable(onClick = remember { { showMore.value = true } }),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Drawn through a tint filter so the drawable follows the theme's
                                // overflow-icon colour in both light and dark mode.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_menu_more),
                                    colorFilter =
                                        ColorFilter.tint(
                                            MaterialTheme.colors.libraryOverflowMenuIconTint,
                                        ),
                                    contentDescription = "more button",
                                )

                                // Anchored to the 38dp circle. It opens when the circle's click
                                // sets showMore and closes when a dismiss request clears it.
                                DropdownMenu(
                                    expanded = showMore.value,
                                    onDismissRequest = remember { { showMore.value = false } },
                                    properties = PopupProperties(),
                                ) {
                                    // One item per entry of localLibraryMenuOperations. Each item
                                    // gets the shared showMore state along with its operation.
                                    localLibraryMenuOperations.forEach {
                                        // The listener is remembered against all four callbacks,
                                        // so it is rebuilt whenever any of them changes and never
                                        // calls a stale one.
                                        DropdownMenuItem(
                                            state = showMore,
                                            operation = it,
                                            clickListener =
                                                remember(
                                                    onSortMenuClick,
                                                    onCreateFolderClick,
                                                    onUploadFromComputerClick,
                                                    onEnterSelectionMode,
                                                ) {
                                                    { operation: BaseOperation ->
                                                        when (operation) {
                                                            // Sort, CreateFolder and UploadFromComputer only
                                                            // forward to the caller, which decides what to show
                                                            // next.
                                                            MenuOperation.Sort -> onSortMenuClick()

                                                            MenuOperation.CreateFolder -> onCreateFolderClick()

                                                            MenuOperation.UploadFromComputer -> onUploadFromComputerClick()

                                                            // Selection mode starts in the caller; the bar
                                                            // switches only once the selectionMode passed back
                                                            // in becomes true.
                                                            MenuOperation.SelectFile -> onEnterSelectionMode()

                                                            else -> Unit
                                                        }
                                                    }
                                                },
                                        )
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }

        // Outside AnimatedContent, so the path bar does not move when selection mode toggles; a
        // tap on a segment reports that segment's index.
        LibraryPathBar(
            backdrop = backdrop,
            pathSegments = pathSegments,
            onSegmentClick = onPathSegmentClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Renders the bar that takes over while the user is selecting multiple local library entries:
 * a back button and a single pill that morphs between "全选" and "取消全选".
 */
@Composable
private fun SelectionTopRow(
    topInset: Dp,
    allSelected: Boolean,
    onExitSelectionMode: () -> Unit,
    onToggleSelectAll: () -> Unit,
) {
    // Pill corner radius; the pill's height comes from its text plus 8dp of vertical padding.
    val pillShape = RoundedCornerShape(20.dp)
    // Unlike the overflow button, the dark-theme fill here is not composited, so it stays
    // translucent over the glass.
    val pillBackground =
        if (MaterialTheme.colors.isLight) Color.White else Color.White.copy(alpha = 0.12f)
    // The border colour follows the theme: a fixed opaque colour in light mode and 20% white in
    // dark mode.
    val pillBorder =
        if (MaterialTheme.colors.isLight) {
            Color(0xFFE0E0E0)
        } else {
            Color.White.copy(alpha = 0.2f)
        }
    // The top inset is applied before the 56dp height, so the row grows by the inset; for example,
    // a 24dp status bar gives an 80dp row with 56dp of content.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = topInset)
                .height(56.dp)
                .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back button on the left exits selection mode.
        IconButton(onClick = onExitSelectionMode) { Back() }
        // Takes up all spare width, pushing the select-all pill to the right end.
        Spacer(modifier = Modifier.weight(1f))

        // "全选" / "取消全选" — text pill that animates between the two labels.
        Row(
            modifier =
                Modifier
                    .clip(pillShape)
                    .background(pillBackground)
                    .border(1.dp, pillBorder, pillShape)
                    .clickable(onClick = onToggleSelectAll)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Runs whenever allSelected flips. Each label change slides the new label in from one
            // side and the old one out the other.
            AnimatedContent(
                targetState = allSelected,
                transitionSpec = {
                    (slideInHorizontally(animationSpec = tween(240)) {
                        // When switching to all selected, the new label enters from the right;
                        // when switching back, it enters from the left.
                        if (targetState) it else -it
                    } + fadeIn(animationSpec = tween(200))) togetherWith
                        (slideOutHorizontally(animationSpec = tween(240)) {
                            // The outgoing label leaves on the side opposite the incoming one, so
                            // both move in the same direction.
                            if (targetState) -it else it
                        } + fadeOut(animationSpec = tween(200)))
                },
                label = "selectAllSwap",
            ) { isAll ->
                Text(
                    text =
                        stringResource(
                            if (isAll) {
                                // While everything is selected, the pill offers to deselect all;
                                // otherwise it offers to select all. A tap calls onToggleSelectAll
                                // either way.
                                R.string.local_library_action_deselect_all
                            } else {
                                R.string.local_library_action_select_all
                            },
                        ),
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onSurface,
                )
            }
        }
        // Together with the row's 4dp horizontal padding, this keeps the pill 12dp from the right
        // edge.
        Spacer(modifier = Modifier.width(8.dp))
    }
}

/** The back arrow of the bar and of the selection row. */
@Composable
private fun Back() {
    // The icon's accessibility label comes from the R.string.back resource, so screen readers
    // announce it in the app's language.
    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
}
