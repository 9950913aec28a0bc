/*
 * Supplies the body of a constraint-aware box as a callback that takes the box scope, the composer
 * and an int of flag bits. When it is allowed to run, it turns the box's maximum width into a
 * LibraryLayoutSpec. It then passes that spec, with nearly every captured value, to a FlowState
 * content lambda and places that content in the qb.a_2.e container. The container also gets a
 * refresh state built from firstFilterState, a remembered refresh callback and a swipe flag
 * derived from secondFilterState. All captured values arrive through the constructor and are never
 * reassigned.
 */
package app.filebrowser;

import android.content.Context;

import app.cover2.CoverTarget;
import app.home2.AppHomeState;
import app.reader2.ReaderViewModel;
import app.ui.SwitchSupplier;
import app.ui.layout.LibraryLayoutKt;
import app.ui.layout.LibraryLayoutSpec;

public final class BoxConstraintsLambda implements ij.f_2 {
    public final RemoteLibraryViewModel viewModel;
    public final nc.h_2 viewModelNav;
    public final k1.o2_2 firstFilterState;
    public final k1.o2_2 secondFilterState;
    public final AppHomeState screenState;
    public final boolean isEnabled;
    public final e0.x1_2 insetsDefaults;
    public final k1.o2_2 thirdFilterState;
    public final String tagFilter;
    public final String authorFilter;
    public final String extraText;
    public final String detailText;
    public final String languageFilter;
    public final uj.y_2 coroutineScope;
    public final ReaderViewModel largeMemHolder;
    public final Context context;
    public final kl.e4_2 uiHelper;
    public final ij.c_2 onLibraryClick;
    public final String librarySearchQuery;
    public final CoverTarget libraryPagingData;
    public final k1.o2_2 showFabState;
    public final h0.v_2 theme;
    public final g0.y_2 fullscreenState;
    public final k1.y0_2 selectedTabState;
    public final k1.y0_2 isRefreshingState;
    public final k1.y0_2 showSearchBarState;
    public final y1.o_2 selectedItemsState;
    public final k1.y0_2 isSelectionModeState;

    public BoxConstraintsLambda(RemoteLibraryViewModel viewModel, nc.h_2 viewModelNav, k1.y0_2 firstFilterState, k1.y0_2 secondFilterState, AppHomeState screenState, boolean isEnabled, e0.x1_2 insetsDefaults, k1.y0_2 thirdFilterState, String tagFilter, String authorFilter, String extraText, String detailText, String languageFilter, uj.y_2 coroutineScope, ReaderViewModel largeMemHolder, Context context, kl.e4_2 uiHelper, ij.c_2 onLibraryClick, String librarySearchQuery, CoverTarget libraryPagingData, k1.y0_2 showFabState, h0.v_2 theme, g0.y_2 fullscreenState, k1.y0_2 selectedTabState, k1.y0_2 isRefreshingState, k1.y0_2 showSearchBarState, y1.o_2 selectedItemsState, k1.y0_2 isSelectionModeState) {
        this.viewModel = viewModel;
        this.viewModelNav = viewModelNav;
        this.firstFilterState = firstFilterState;
        this.secondFilterState = secondFilterState;
        this.screenState = screenState;
        this.isEnabled = isEnabled;
        this.insetsDefaults = insetsDefaults;
        this.thirdFilterState = thirdFilterState;
        this.tagFilter = tagFilter;
        this.authorFilter = authorFilter;
        this.extraText = extraText;
        this.detailText = detailText;
        this.languageFilter = languageFilter;
        this.coroutineScope = coroutineScope;
        this.largeMemHolder = largeMemHolder;
        this.context = context;
        this.uiHelper = uiHelper;
        this.onLibraryClick = onLibraryClick;
        this.librarySearchQuery = librarySearchQuery;
        this.libraryPagingData = libraryPagingData;
        this.showFabState = showFabState;
        this.theme = theme;
        this.fullscreenState = fullscreenState;
        this.selectedTabState = selectedTabState;
        this.isRefreshingState = isRefreshingState;
        this.showSearchBarState = showSearchBarState;
        this.selectedItemsState = selectedItemsState;
        this.isSelectionModeState = isSelectionModeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0.v_2 boxScope = (e0.v_2) obj;
        k1.k composer = (k1.k) obj2;
        int intValue = (Integer) obj3;
        jj.l_2.e(boxScope, "$this$BoxWithConstraints");
        // The two bits under mask 6 are filled in only if the caller left both clear: 4 when
        // g(boxScope) is true, otherwise 2, so for example 0 becomes 4 or 2 and the other bits
        // stay as passed.
        if ((intValue & 6) == 0) {
            intValue |= ((k1.h0_2) composer).g(boxScope) ? 4 : 2;
        }
        // shouldCompose is false only when the bits under mask 19 read exactly 18; for example
        // intValue 2 gives 2, so true, while 18 or 50 both give 18, so false.
        boolean shouldCompose = (intValue & 19) != 18;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(intValue & 1, shouldCompose)) {
            // The width is wrapped in y3.f_2 for resolveLayoutSpec, and the resulting spec reaches
            // the children only through FlowState.
            float maxWidth = boxScope.b();
            LibraryLayoutSpec resolvedLayoutSpec = LibraryLayoutKt.resolveLayoutSpec(new y3.f_2(maxWidth), composer);
            // firstFilterState feeds only this refresh state and is never passed to FlowState.
            sc.n_2 refreshState = qb.a_2.w((Boolean) this.firstFilterState.getValue(), composer);
            k1.o2_2 secondFilter = this.secondFilterState;
            // Swiping is allowed only while readCommonState reports false; the same state object
            // is also handed to FlowState.
            boolean swipeEnabled = !LibraryStates.readCommonState(secondFilter);
            e0.h0_2 fillModifier = e0.h2_2.c;
            RemoteLibraryViewModel remoteLibraryViewModel = this.viewModel;
            // The SwitchSupplier is rebuilt only when i(viewModel) returns true or the stored
            // value is k1.j.a; otherwise the stored instance is reused as onRefresh.
            boolean changed = composerImpl.i(remoteLibraryViewModel);
            Object rememberedValue = composerImpl.R();
            if (changed || rememberedValue == k1.j.a) {
                rememberedValue = new SwitchSupplier(3, remoteLibraryViewModel);
                composerImpl.o0(rememberedValue);
            }
            ij.a_2 onRefresh = (ij.a_2) rememberedValue;
            // FlowState takes its 27 values by position, and the five String filters sit side by
            // side, so swapping two of them still compiles but mixes them up.
            u1.d_2 content = u1.e_2.e(606829760, new FlowState(remoteLibraryViewModel, this.screenState, this.isEnabled, resolvedLayoutSpec, this.insetsDefaults, this.thirdFilterState, secondFilter, this.tagFilter, this.authorFilter, this.extraText, this.detailText, this.languageFilter, this.coroutineScope, this.largeMemHolder, this.context, this.uiHelper, this.onLibraryClick, this.librarySearchQuery, this.libraryPagingData, this.showFabState, this.theme, this.fullscreenState, this.selectedTabState, this.isRefreshingState, this.showSearchBarState, this.selectedItemsState, this.isSelectionModeState), composer);
            // viewModelNav goes only to this call, never to FlowState.
            qb.a_2.e(refreshState, onRefresh, fillModifier, swipeEnabled, 0.0f, null, this.viewModelNav, null, false, content, composer, 905970048, 176);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
