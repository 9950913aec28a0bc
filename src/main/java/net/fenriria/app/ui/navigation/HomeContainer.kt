/*
 * Hosts a three-page horizontal pager of home, local library and settings screens inside a
 * Scaffold, with an animated bottom bar overlaid at the bottom centre. The local library view
 * model's selection flows decide which bar shows: tab navigation normally, or a selection bar
 * while selection mode is on and the local library page is current. A launched effect ends
 * selection mode whenever another page becomes current, so the selection bar does not carry over
 * to other pages. Both bars receive the layer backdrop recorded from the pager subtree.
 */
package net.fenriria.app.ui.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import net.fenriria.app.AppViewModel
import net.fenriria.app.ui.home.HomeScreenContent
import net.fenriria.app.ui.locallibrary.LocalLibraryScreen
import net.fenriria.app.ui.locallibrary.LocalLibrarySelectionBottomBar
import net.fenriria.app.ui.locallibrary.LocalLibraryViewModel
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import net.fenriria.app.ui.setting.SettingContentScreen

/**
 * Order sets the page indices: Home is 0, LocalLibrary 1 and Setting 2, and both the pager and the
 * tab bar index into this list.
 */
private val pages = listOf(
    Screen.Home,
    Screen.LocalLibrary,
    Screen.Setting,
)
/**
 * Resolves to 1 with the list above and follows any reordering; if LocalLibrary were removed it
 * would be -1 and no page would ever match it.
 */
private val localLibraryPageIndex = pages.indexOf(Screen.LocalLibrary)

@Composable
fun HomeContainer(
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    serverViewModel: ServerViewModel,
) {
    // Page count is read through a lambda from the fixed list, giving 3 pages.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(pageCount = { pages.size })
    val scaffoldState = rememberScaffoldState()

    // Scoped to this container so its selection state can drive the bottom bar choice, and the
    // same instance is handed to the selection bar.
    val localLibraryViewModel: LocalLibraryViewModel = hiltViewModel()
    // Collected as Compose state, so a change in selection mode or in the selected URIs recomposes
    // this container and can swap the bottom bar.
    val selectionActive by localLibraryViewModel.selectionMode.collectAsState()
    val selectedUris by localLibraryViewModel.selectedUris.collectAsState()

    // Keyed on the current page, so it reruns each time the pager settles on a different index. On
    // page 0 or 2 selection mode is exited, while returning to page 1 leaves it unchanged.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != localLibraryPageIndex) {
            localLibraryViewModel.exitSelectionMode()
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
    ) { contentPadding ->
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
        val density = LocalDensity.current
        // Bottom inset of the navigation bar, used as the pager's bottom content padding so page
        // content can scroll clear of the system bar.
        val bottomPadding = navigationBarPadding.calculateBottomPadding()
        // Created in the Scaffold content and shared: the pager subtree records into it, and
        // whichever bottom bar is shown receives it.
        val backdrop = rememberLayerBackdrop()
        // Shows the selection bar only when both conditions hold. For example, selection active on
        // page 2 still gives Tabs, and the effect above then exits selection mode.
        val bottomChrome = if (selectionActive && pagerState.currentPage == localLibraryPageIndex) {
            HomeBottomChrome.LocalSelection
        } else {
            HomeBottomChrome.Tabs
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .layerBackdrop(backdrop)
            ) {
                // With a beyond-viewport count of 0, no pages outside the viewport are composed
                // ahead of time.
                HorizontalPager(
                    state = pagerState,
                    beyondViewportPageCount = 0,
                    contentPadding = PaddingValues(bottom = bottomPadding),
                ) { page ->
                    when (pages[page]) {
                        Screen.Home -> HomeScreenContent(
                            appHomeState = appHomeState,
                            viewModel = viewModel,
                            remoteLibraryViewModel = remoteLibraryViewModel,
                            serverViewModel = serverViewModel,
                        )

                        Screen.LocalLibrary -> LocalLibraryScreen(
                            appHomeState = appHomeState,
                            viewModel = viewModel,
                        )

                        Screen.Setting -> SettingContentScreen(
                            viewModel = viewModel,
                            appHomeState = appHomeState,
                        )

                        else -> Unit
                    }
                }
            }
            // The bottom chrome sits outside the layer backdrop subtree and is anchored
            // just above the navigation bar with a small gap.
            AnimatedContent(
                targetState = bottomChrome,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 6.dp),
                transitionSpec = {
                    (if (targetState == HomeBottomChrome.LocalSelection) {
                        (slideInVertically(tween(320)) { it } + fadeIn(tween(280))) togetherWith
                            (slideOutVertically(tween(280)) { it } + fadeOut(tween(200)))
                    } else {
                        (slideInVertically(tween(320)) { -it } + fadeIn(tween(280))) togetherWith
                            (slideOutVertically(tween(280)) { it } + fadeOut(tween(200)))
                    }).using(SizeTransform(clip = false))
                },
                label = "homeBottomChrome",
            ) { chrome ->
                when (chrome) {
                    // When switching to the tabs, the incoming bar slides down from one height
                    // above its place while the outgoing bar slides down and out. Both fade, and
                    // size changes are not clipped.
                    HomeBottomChrome.Tabs -> GlassBottomNavigation(
                        pagerState = pagerState,
                        pages = pages,
                        backdrop = backdrop,
                    )

                    // When switching to selection, this bar slides up from one height below. The
                    // count is the size of the selected URI collection, so it is 0 when nothing is
                    // selected.
                    HomeBottomChrome.LocalSelection -> LocalLibrarySelectionBottomBar(
                        backdrop = backdrop,
                        selectedCount = selectedUris.size,
                        localLibraryViewModel = localLibraryViewModel,
                        appViewModel = viewModel,
                    )
                }
            }
        }
    }
}
