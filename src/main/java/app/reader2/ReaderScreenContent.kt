/*
 * Draws the reader's content slot as a lambda that takes the slot's padding, the composer and a
 * flags int. It branches on the ReaderViewState read from toolbar.value. Loading shows either a
 * progress panel with retry and cancel actions or the pro-required content. Error shows an error
 * panel. Ready lays out nested boxes holding the pages as a list, a vertical pager or a horizontal
 * pager, according to screenState. After the pages it may draw a scrim with a progress indicator,
 * then the scaffold sheet, overlay and bottom sheet panels, and, when a page detail is present, a
 * scale slider and an optional page dialog. Each lambda handed to a child is created only when a
 * change check on its inputs is true or the slot read back is the `empty` marker, and the new one
 * is passed to composer.o0.
 */
package app.reader2

import app.ui.y5_2
import android.content.Context
import app.actions.ErrorAction
import app.components.ErrorInfo
import app.components.LoadProgress
import app.components.OverlayPanels
import app.components.PagerController
import app.components.ReaderPanels
import app.dialogs.DismissAction
import app.effects.ContextEffect
import app.list.ReaderListState
import app.navigation.Navigator
import app.upsell.ProUpsell
import kotlinx.coroutines.CoroutineScope

/** Content slot of the reader scaffold; draws the page for the current view state. */
class ReaderScreenContent(
    val enhanceEnabled: Boolean,
    val theme: uf.a_2,
    val viewModel: ReaderViewModel,
    val onRetry: () -> Unit,
    val navigator: Navigator,
    val context: Context,
    scrollState: k0.b_2,
    toolbar: k1.y0_2,
    bottomBar: k1.y0_2,
    val scaffold: k1.y0_2,
    val overlay: k1.y0_2,
    val pager: PagerController,
    val indicator: k1.y0_2,
    val listState: ReaderListState,
    val showDebug: k1.y0_2,
    val showPageDialog: k1.y0_2,
    val screenState: ReadingMode,
    val uiState: g0.y_2,
    val loadingState: k1.y0_2,
    val onPageClick: (Int) -> Unit,
    val showProgress: k1.y0_2,
    val showOverlay: Boolean,
    pageInfo: k1.y0_2,
    val errorState: k1.y0_2
) : (e0.v1_2, k1.k, Int) -> Unit {
    /**
     * These four are stored under the declared property types; the assignments compile only
     * because each parameter type is a subtype of its property's type.
     */
    val scrollState: k0.c0_2 = scrollState
    val toolbar: k1.o2_2 = toolbar
    val bottomBar: k1.o2_2 = bottomBar
    val pageInfo: k1.o2_2 = pageInfo

    override fun invoke(padding: e0.v1_2, p2: k1.k, p3: Int) {
        val composer = p2 as k1.h0_2
        val skippable = (p3 and 0x11) != 16
        // When composer.U returns false, the whole body is skipped and only composer.X runs at the
        // end.
        if (composer.U(p3 and 1, skippable)) {
            // toolbar.value must hold a ReaderViewState; any other value fails the cast with a
            // ClassCastException.
            val state = toolbar.value as ReaderViewState
            val empty = k1.j.a
            // Loading has two outcomes, chosen by enhanceEnabled. True shows the loading panel fed
            // by bottomBar's LoadProgress. False shows the pro-required content instead.
            if (state == ReaderViewState.Loading) {
                composer.d0(-580643305)
                if (enhanceEnabled) {
                    composer.d0(-580599440)
                    val progress = bottomBar.value as LoadProgress
                    // retryAction is rebuilt when viewModel, onRetry or navigator reports a
                    // change; all three are captured by LoadingAction with mode 1.
                    val retryChanged = composer.i(viewModel) or composer.g(onRetry) or composer.g(navigator)
                    var retryAction = net.fenriria.app.R()
                    if (retryChanged || retryAction === empty) {
                        retryAction = LoadingAction(viewModel, onRetry, navigator, 1)
                        composer.o0(retryAction)
                    }
                    // Uses the same inputs and checks as the retry action but mode 2, so the two
                    // actions differ only in that last argument.
                    val cancelChanged = composer.i(viewModel) or composer.g(onRetry) or composer.g(navigator)
                    var cancelAction = net.fenriria.app.R()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = LoadingAction(viewModel, onRetry, navigator, 2)
                        composer.o0(cancelAction)
                    }
                    ReaderPanels.LoadingPanel(
                        theme, progress, retryAction as () -> Unit, cancelAction as () -> Unit, null, composer, 0
                    )
                    composer.q(false)
                } else {
                    composer.d0(-579896081)
                    ProUpsell.ProRequiredContent(composer, 0)
                    composer.q(false)
                }
                // The outer loading group is followed by q(false) after the inner one, and the
                // function returns before any ready-state layout.
                composer.q(false)
                return
            }
            // The error branch reads toolbar.value again and wraps its cause in ErrorInfo. The
            // action is guarded only by the `empty` check, so it is built on the first pass and
            // then reused.
            if (state is ReaderViewState.Error) {
                composer.d0(-579785256)
                val error = toolbar.value as ReaderViewState.Error
                val info = ErrorInfo(error.cause)
                var errorAction = net.fenriria.app.R()
                if (errorAction === empty) {
                    errorAction = ErrorAction(25)
                    composer.o0(errorAction)
                }
                ReaderPanels.ErrorPanel(info, errorAction as (Any?, Any?) -> Unit, composer, 48)
                composer.q(false)
                return
            }
            // Any state other than Loading, Error or Ready ends here by throwing what a1.d_2.c
            // returns.
            if (state != ReaderViewState.Ready) {
                throw a1.d_2.c(composer, 258372208, false)
            }
            composer.d0(-579280731)
            // ContextEffect is recreated whenever context changes and is handed to k1.q.f with
            // Unit as its key argument.
            val contextChanged = composer.i(context)
            var effect = net.fenriria.app.R()
            if (contextChanged || effect === empty) {
                effect = ContextEffect(context, null, 1)
                composer.o0(effect)
            }
            k1.q.f(effect as suspend CoroutineScope.() -> Unit, Unit, composer)
            // User scrolling is enabled only while viewModel.scrollLocked holds false; the value
            // is read through k1.q.n.
            val userScrollEnabled = !(k1.q.n(viewModel.scrollLocked, composer).value as Boolean)
            var horizontalCallback = net.fenriria.app.R()
            // Neither pager callback takes inputs, so each is created once and reused on later
            // passes.
            if (horizontalCallback === empty) {
                horizontalCallback = HorizontalPagerCallback()
                composer.o0(horizontalCallback)
            }
            var verticalCallback = net.fenriria.app.R()
            if (verticalCallback === empty) {
                verticalCallback = VerticalPagerCallback()
                composer.o0(verticalCallback)
            }
            // Derived from scrollState and shared by both pager branches; the list branch does not
            // use it.
            val flingBehavior = com.bumptech.glide.g_2.n(scrollState, composer, 24576, 14)
            val fillModifier = e0.h2_2.c
            val topStart = a2.b_2.a

            // Outer box filling the slot.
            val measurePolicy = e0.q.d(topStart, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val modifier = a2.a_2.c(fillModifier, composer)
            val nodeFactory = a3.h_2.b
            // The node is created with nodeFactory when composer.S is true, otherwise composer.r0
            // is called. Both paths are followed by the same setters for measure policy, local
            // map, key hash and modifier.
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = a3.h_2.f
            k1.q.I(setMeasurePolicy, measurePolicy, composer)
            val setLocalMap = a3.h_2.e
            k1.q.I(setLocalMap, localMap, composer)
            val setKeyHash = a3.h_2.g
            k1.q.I(setKeyHash, keyHash, composer)
            val applyKeyHash = a3.h_2.h
            k1.q.E(composer, applyKeyHash)
            val setModifier = a3.h_2.d
            k1.q.I(setModifier, modifier, composer)

            // Inner box carrying the theme modifier; holds the pages.
            val themedModifier = uf.d_2.a(fillModifier, theme)
            val innerPolicy = e0.q.d(topStart, false)
            val innerKeyHash = composer.T.hashCode()
            val innerLocalMap = composer.m()
            val innerModifier = a2.a_2.c(themedModifier, composer)
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            k1.q.I(setMeasurePolicy, innerPolicy, composer)
            k1.q.I(setLocalMap, innerLocalMap, composer)
            // Receives the same key-hash setters that the outer box passed separately to k1.q.I
            // and k1.q.E.
            i4.b_2.t(innerKeyHash, composer, setKeyHash, composer, applyKeyHash)
            k1.q.I(setModifier, innerModifier, composer)
            // Scroll mode draws a list. Its item content captures seven values, but the change
            // check covers only loadingState, uiState, pager, viewModel, listState and navigator.
            if (screenState == ReadingMode.Scroll) {
                composer.d0(-770264833)
                val listChanged = composer.g(loadingState) or composer.g(uiState) or composer.g(pager) or
                    composer.i(viewModel) or composer.i(listState) or composer.g(navigator)
                var listContent = net.fenriria.app.R()
                if (listChanged || listContent === empty) {
                    listContent = y5_2(loadingState, uiState, pager, viewModel, listState, navigator, onPageClick, 7)
                    composer.o0(listContent)
                }
                lj.a_2.a(
                    fillModifier, uiState, null, null, null, null, false, null,
                    listContent as (Any?) -> Unit, composer, 6, 508
                )
                composer.q(false)
            } else {
                if (screenState == ReadingMode.VerticalPaged) {
                    composer.d0(-768801137)
                    // The page content is wrapped by u1.e_2.e under a fixed key. It is passed to
                    // the vertical pager with scrollState, flingBehavior, userScrollEnabled and
                    // verticalCallback.
                    val pageContent = u1.e_2.e(
                        1235754178,
                        VerticalPageContent(scrollState, loadingState, pager, viewModel, listState, navigator, onPageClick, 0),
                        composer
                    )
                    com.bumptech.glide.h_2.c(
                        scrollState, fillModifier, null, null, 0.0f, flingBehavior, userScrollEnabled,
                        verticalCallback as VerticalPagerCallback, null, null, pageContent, composer, 1572912
                    )
                    composer.q(false)
                } else {
                    // Only HorizontalPaged reaches the code below; any other mode throws.
                    if (screenState != ReadingMode.HorizontalPaged) {
                        throw a1.d_2.c(composer, -301940672, false)
                    }
                    composer.d0(-767108475)
                    // reverseLayout is true only when the settings in showProgress give
                    // RightToLeft; every other direction yields false.
                    val reverseLayout = (showProgress.value as ReaderSettings).direction == PageDirection.RightToLeft
                    val centerVertically = a2.b_2.k
                    val pageContent = u1.e_2.e(
                        -971359887,
                        HorizontalPageContent(
                            scrollState, showOverlay, loadingState, pager, viewModel, listState, navigator, onPageClick
                        ),
                        composer
                    )
                    com.bumptech.glide.h_2.b(
                        scrollState, fillModifier, null, null, 0, 0.0f, centerVertically, flingBehavior,
                        userScrollEnabled, reverseLayout, horizontalCallback as HorizontalPagerCallback, null, null,
                        pageContent, composer, 1572912, 24624, 13372
                    )
                    composer.q(false)
                }
            }
            com.bumptech.glide.e_2.c(null, listState, composer, 0)
            // pageInfo.value decides the scrim. True tints fillModifier with
            // composer.k(colorSchemeLocal).h() passed through h2.v_2.b at 0.35f. False only opens
            // and closes an empty group.
            if (pageInfo.value as Boolean) {
                // Dimmed full-screen overlay with a centered progress indicator.
                composer.d0(-764588113)
                val colorSchemeLocal = a1.a1_2.a
                val scrimModifier = y.n_2.f(
                    fillModifier,
                    h2.v_2.b((composer.k(colorSchemeLocal) as a1.z0_2).h(), 0.35f),
                    h2.f0_2.b
                )
                val centerPolicy = e0.q.d(a2.b_2.e, false)
                val scrimKeyHash = composer.T.hashCode()
                val scrimLocalMap = composer.m()
                val scrimMaterialized = a2.a_2.c(scrimModifier, composer)
                composer.h0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                k1.q.I(setMeasurePolicy, centerPolicy, composer)
                k1.q.I(setLocalMap, scrimLocalMap, composer)
                i4.b_2.t(scrimKeyHash, composer, setKeyHash, composer, applyKeyHash)
                k1.q.I(setModifier, scrimMaterialized, composer)
                a1.c5_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                composer.q(true)
                composer.q(false)
            } else {
                composer.d0(-764187376)
                composer.q(false)
            }
            composer.q(true)
            ReaderDialogs.ScaffoldSheet(scaffold, viewModel, theme, composer, 6)
            OverlayPanels.OverlayPanel(overlay, viewModel, pager, theme, composer, 6)
            ReaderPanels.BottomSheetPanel(indicator, viewModel, listState, theme, composer, 6)
            // errorState.value is cast to a nullable PageDetail; null skips both the scale slider
            // and the page dialog.
            val detail = errorState.value as PageDetail?
            if (detail != null) {
                composer.d0(1610362531)
                // The slider starts from detail.scale and reports changes through
                // ScaleChangeHandler, which is rebuilt only when viewModel changes.
                val scale = detail.scale
                val viewModelChanged = composer.i(viewModel)
                var onScale = net.fenriria.app.R()
                if (viewModelChanged || onScale === empty) {
                    onScale = ScaleChangeHandler(viewModel, 0)
                    composer.o0(onScale)
                }
                ReaderDialogs.ScaleSlider(showDebug, scale, onScale as (Float) -> Unit, theme, composer, 6)
                // The page dialog needs both a detail and showPageDialog set to true. dismiss is
                // built once from showPageDialog, while the two PageDialogAction values, modes 0
                // and 1, are rebuilt when viewModel changes.
                if (showPageDialog.value as Boolean) {
                    composer.d0(1610696401)
                    var dismiss = net.fenriria.app.R()
                    if (dismiss === empty) {
                        dismiss = DismissAction(showPageDialog, 22)
                        composer.o0(dismiss)
                    }
                    val firstChanged = composer.i(viewModel)
                    var firstAction = net.fenriria.app.R()
                    if (firstChanged || firstAction === empty) {
                        firstAction = PageDialogAction(0, showPageDialog, viewModel)
                        composer.o0(firstAction)
                    }
                    val secondChanged = composer.i(viewModel)
                    var secondAction = net.fenriria.app.R()
                    if (secondChanged || secondAction === empty) {
                        secondAction = PageDialogAction(1, showPageDialog, viewModel)
                        composer.o0(secondAction)
                    }
                    ReaderDialogs.PageDetailDialog(
                        detail, dismiss as () -> Unit, firstAction as (Any?) -> Unit,
                        secondAction as (Any?) -> Unit, composer, 48
                    )
                    composer.q(false)
                } else {
                    composer.d0(1611304714)
                    composer.q(false)
                }
                composer.q(false)
            } else {
                composer.d0(1611322570)
                composer.q(false)
            }
            composer.q(true)
            composer.q(false)
            return
        }
        // Reached only when composer.U returned false, in place of the whole body above.
        composer.X()
    }
}
