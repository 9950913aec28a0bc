/*
 * Draws the work lookup body inside the padding it is given. The column holds a header with the
 * cleaned search title and file labels, then optional batch tabs with searching and low-match
 * notes, then a section chosen by the persisted search state, and last the action buttons and a
 * coverflow tip. Values captured at construction are read with getValue during the run. Callbacks
 * handed to child calls are built once and reused until the inputs they depend on report changed.
 * Every branch keeps its d0 and q calls paired, so each path makes a matching set of calls.
 */
package app.work;

import app.ui.c5_2;
import app.ui.i4_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import a3.p2_2;

import android.util.Log;

import app.addserver.StateSetterLambda;
import app.filebrowser.ActionLauncher;
import app.home2.AppHomeState;
import app.hub.ActionDispatcher;
import app.reading.HubMenuActions;
import app.tasks.ActionRunner;
import app.biometric.TitleParserKt;

import app.insets.h2_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.fenriria.app.R;

public final class WorkLookupContent implements Function3 {
    public final AppHomeState $actions;
    public final WorkLookupViewModel $batchSource;
    public final SearchingState $batchState;
    public final boolean $isFiltered;
    public final boolean $isSearching;
    public final List $items;
    public final LocalFileMeta $meta;
    public final uj.y_2 $navigator;
    public final k1.y0_2 $pendingHub;
    public final k1.y0_2 $persistedResultOnly;
    public final k1.y0_2 $progressSync;
    public final WorkLookupArgs $route;
    public final k1.y0_2 $searchText;
    public final k1.y0_2 $searchTitle;
    public final k0.c0_2 $state;
    public final k1.y0_2 $syncedHub;
    public final i4_2 $theme;

    public WorkLookupContent(LocalFileMeta meta, SearchingState batchState, boolean isSearching, boolean isFiltered, k1.y0_2 searchTitle, k1.y0_2 searchText, WorkLookupViewModel batchSource, uj.y_2 navigator, i4_2 theme, k0.c0_2 state, List items, AppHomeState actions, WorkLookupArgs route, k1.y0_2 persistedResultOnly, k1.y0_2 pendingHub, k1.y0_2 progressSync, k1.y0_2 syncedHub) {
        this.$meta = meta;
        this.$batchState = batchState;
        this.$isSearching = isSearching;
        this.$isFiltered = isFiltered;
        this.$searchTitle = searchTitle;
        this.$searchText = searchText;
        this.$batchSource = batchSource;
        this.$navigator = navigator;
        this.$theme = theme;
        this.$state = state;
        this.$items = items;
        this.$actions = actions;
        this.$route = route;
        this.$persistedResultOnly = persistedResultOnly;
        this.$pendingHub = pendingHub;
        this.$progressSync = progressSync;
        this.$syncedHub = syncedHub;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0.v1_2 padding = (e0.v1_2) obj;
        k1.k composer = (k1.k) obj2;
        int changed = (Integer) obj3;
        a2.g_2 center = a2.b_2.e;
        // When bits 1 and 2 of changed are both clear, the padding status is folded in: 4 if g
        // reports the padding changed, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= ((k1.h0_2) composer).g(padding) ? 4 : 2;
        }
        // shouldRun is false only when changed masked with 0x13 equals 18. For example, 18 gives
        // false and 20 gives true; bit 0 goes to U as force, and X replaces the whole body when U
        // returns false.
        boolean shouldRun = (changed & 0x13) != 18;
        int force = changed & 1;
        k1.h0_2 impl = (k1.h0_2) composer;
        p2_2 applier = impl.a;
        if (impl.U(force, shouldRun)) {
            // Opens the outer column around the incoming padding. The h0 call here pairs with the
            // q(true) at the end of this branch, and l with the factory runs when S is set, r0
            // otherwise.
            a2.p_2 paddedModifier = e0.c_2.z(h2_2.c, padding);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            int keyHash = Long.hashCode(impl.T);
            k1.m1_2 localMap = impl.m();
            a2.p_2 materialized = a2.a_2.c(paddedModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            impl.h0();
            if (impl.S) {
                impl.l(nodeFactory);
            } else {
                impl.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            Integer boxedKeyHash = keyHash;
            k1.q.I(a3.h_2.g, boxedKeyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composer);
            Set titleTokens = TitleParserKt.removableTokens;
            k1.y0_2 searchTitle = $searchTitle;
            // The header shows the search title after TitleParserKt.cleanTitle, the same cleaning
            // the results pager receives further down.
            String cleanTitle = TitleParserKt.cleanTitle((String) searchTitle.getValue());
            LocalFileMeta meta = this.$meta;
            WorkCatalogUiKt.showHeader(cleanTitle, meta.sizeLabel, meta.modifiedLabel, composer, 0);
            a2.m_2 modifierCompanion = a2.m_2.a;
            SearchingState batchState = $batchState;
            WorkLookupViewModel viewModel = $batchSource;
            k1.c_2 empty = k1.j.a;
            // With no batch state, tabs and notes are skipped, but d0 and q(false) still run so
            // this path makes the same pair of calls as the others.
            if (batchState == null) {
                impl.d0(-889033281);
                impl.q(false);
            } else {
                LookupSourceBatch selected = batchState.selectedBatch;
                Map batches = batchState.batches;
                impl.d0(-889033280);
                boolean viewModelChanged = impl.i(viewModel);
                Object remembered = impl.R();
                // The selectBatch reference is built only when viewModel reports changed or the
                // value read from R is the empty sentinel; otherwise the value read from R is
                // reused. The same rule governs every callback below.
                if (viewModelChanged || remembered == empty) {
                    ActionRunner reference = new ActionRunner(1, viewModel, WorkLookupViewModel.class, "selectBatch",
                            "selectBatch(Lnet/fenriria/app/ui/workcatalog/LookupSourceBatch;)V", 0, 0, 6);
                    impl.o0(reference);
                    remembered = reference;
                }
                WorkCatalogUiKt.showTabs(selected, batches, (Function1) remembered, composer, 0);
                // This may be null when the selected batch has no entry in the map; the low-match
                // note then takes its hidden branch.
                WorkLookupBatchState selectedState = (WorkLookupBatchState) batches.get(selected);
                // While loading, the note names the first batch, in the map's iteration order,
                // whose state is still searching. If no batch is searching, nothing is drawn,
                // though d0 and q(false) still run.
                if (batchState.loading) {
                    impl.d0(836151968);
                    // Find the first batch that is still searching
                    Iterator iterator = ((Iterable) batches.entrySet()).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((WorkLookupBatchState) ((Map.Entry) found).getValue()).searching);
                    Map.Entry entry = (Map.Entry) found;
                    LookupSourceBatch searchingBatch;
                    if (entry != null) {
                        searchingBatch = (LookupSourceBatch) entry.getKey();
                    } else {
                        searchingBatch = null;
                    }
                    if (searchingBatch == null) {
                        impl.d0(150907233);
                        impl.q(false);
                    } else {
                        impl.d0(150907234);
                        // The message is the work_catalog_batch_searching string, with the
                        // searching batch's short label text as its single format argument.
                        String text = a.a_2.H(R.string.work_catalog_batch_searching, new Object[]{a.a_2.I(composer, searchingBatch.shortLabelResId)}, composer);
                        a2.p_2 textModifier = e0.c_2.C(h2_2.d(modifierCompanion, 1.0F), 16, 0.0F, 2);
                        k1.p2_2 typographyKey = k9_2.b;
                        k1.h0_2 textComposer = (k1.h0_2) composer;
                        l3.m0_2 style = ((j9_2) textComposer.k(typographyKey)).l;
                        i9_2.b(text, textModifier, ((a1.z0_2) textComposer.k(a1.a1_2.a)).g(), 0L, null, null, 0L, null, new w3.k(3), 0L, 0,
                                false, 0, 0, null, style, composer, 48, 0, 65016);
                        impl.q(false);
                    }
                    impl.q(false);
                } else {
                    impl.d0(151627705);
                    impl.q(false);
                }
                if (selectedState != null) {
                    int index = selectedState.index;
                    // The low-match note appears only when a fallback is shown and the index is
                    // between 1 and 79 inclusive. For example, index 0 or 80 keeps it hidden, and
                    // an index of 12 is the format argument of work_catalog_batch_low_match.
                    if (selectedState.fallbackShown && 1 <= index && index < 80) {
                        impl.d0(151874775);
                        String text = a.a_2.H(R.string.work_catalog_batch_low_match, new Object[]{index}, composer);
                        a2.p_2 textModifier = e0.c_2.B(h2_2.d(modifierCompanion, 1.0F), 16, 4);
                        k1.p2_2 typographyKey = k9_2.b;
                        k1.h0_2 textComposer = (k1.h0_2) composer;
                        l3.m0_2 style = ((j9_2) textComposer.k(typographyKey)).l;
                        i9_2.b(text, textModifier, h2.v_2.b(((a1.z0_2) textComposer.k(a1.a1_2.a)).f(), 0.65F), 0L, null, null, 0L, null,
                                new w3.k(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016);
                        impl.q(false);
                    } else {
                        impl.d0(152513561);
                        impl.q(false);
                    }
                } else {
                    impl.d0(152513561);
                    impl.q(false);
                }
                // Closes the d0 opened for the non-null batch state.
                impl.q(false);
            }
            // The lower section depends on the persisted state. Idle draws nothing, SearchingState
            // draws a placeholder, an empty state or the pager, ErrorResult draws its message,
            // LoadingState draws c5_2.a in a box, and any other value throws.
            SearchState state = (SearchState) $persistedResultOnly.getValue();
            boolean idle = Intrinsics.areEqual(state, IdleState.INSTANCE);
            boolean isFiltered = $isFiltered;
            k1.y0_2 searchText = $searchText;
            uj.y_2 navigator = $navigator;
            i4_2 theme = this.$theme;
            k0.c0_2 pagerState = this.$state;
            k1.y0_2 pendingHub = this.$pendingHub;
            if (idle) {
                impl.d0(-1136988606);
                impl.q(false);
            } else if (state instanceof SearchingState) {
                impl.d0(-886761197);
                SearchingState searching = (SearchingState) state;
                LookupSourceBatch current = searching.selectedBatch;
                Map currentBatches = searching.batches;
                boolean noResults = searching.results().isEmpty();
                boolean isSearching = $isSearching;
                // With no results, the placeholder is drawn when the current batch is searching
                // and no batch has a shown fallback with items. Otherwise the placeholder is drawn
                // only if the current batch is searching, or if loading and isSearching are both
                // true; failing that, control falls to the empty state. For example, an idle
                // current batch with loading true and isSearching false gives the empty state.
                content: {
                    notLoading: {
                        if (noResults) {
                            WorkLookupBatchState currentState = (WorkLookupBatchState) currentBatches.get(current);
                            showLoading: {
                                if (currentState != null && currentState.searching && searching.results().isEmpty()) {
                                    Iterable values = (Iterable) currentBatches.values();
                                    // An empty batch map counts as having no fallback items, so
                                    // this path leads to the placeholder.
                                    if (values instanceof Collection && ((Collection) values).isEmpty()) {
                                        break showLoading;
                                    }
                                    Iterator iterator = values.iterator();
                                    WorkLookupBatchState batch;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break showLoading;
                                        }
                                        batch = (WorkLookupBatchState) iterator.next();
                                    } while (!batch.fallbackShown || batch.items.isEmpty());
                                }
                                WorkLookupBatchState again = (WorkLookupBatchState) currentBatches.get(current);
                                // Reached when the current batch was not searching, or when some
                                // batch has a shown fallback with items. Breaking out skips the
                                // placeholder.
                                if ((again == null || !again.searching) && (!searching.loading || !isSearching)) {
                                    break notLoading;
                                }
                            }
                            impl.d0(-886458141);
                            LookupResultsUi.showLoadingPlaceholder(e0.y_2.a(h2_2.d(modifierCompanion, 1.0F)), composer, 0);
                            impl.q(false);
                            break content;
                        }
                    }
                    // Non-empty results arrive here directly and go to the pager; only an empty
                    // list reaches the editable empty state.
                    if (searching.results().isEmpty()) {
                        impl.d0(-886076066);
                        String titleValue = (String) searchTitle.getValue();
                        String textValue = (String) searchText.getValue();
                        // The empty-state inputs are marked busy while searching or while
                        // filtered.
                        boolean busy = isSearching || isFiltered;
                        boolean titleChanged = impl.g(searchTitle);
                        Object titleSetter = impl.R();
                        if (titleChanged || titleSetter == empty) {
                            titleSetter = new StateSetterLambda(searchTitle, 4);
                            impl.o0(titleSetter);
                        }
                        Function1 onTitleChange = (Function1) titleSetter;
                        boolean textChanged = impl.g(searchText);
                        Object textSetter = impl.R();
                        if (textChanged || textSetter == empty) {
                            // Builds the title and text setters as StateSetterLambda of kinds 4
                            // and 5, each rebuilt only when its own value holder reports changed.
                            textSetter = new StateSetterLambda(searchText, 5);
                            impl.o0(textSetter);
                        }
                        Function1 onTextChange = (Function1) textSetter;
                        boolean saveChanged = impl.g(searchTitle) | impl.i(viewModel) | impl.g(searchText);
                        Object saveAction = impl.R();
                        if (saveChanged || saveAction == empty) {
                            // This is the kind 1 save action. It is rebuilt when the view model or
                            // either search value reports changed.
                            saveAction = new WorkTitleSaveAction(viewModel, searchTitle, searchText, 1);
                            impl.o0(saveAction);
                        }
                        Function0 onSave = (Function0) saveAction;
                        // The launch action also captures pendingHub, but only navigator and theme
                        // are checked before reuse.
                        boolean launchChanged = impl.i(navigator) | impl.i(theme);
                        Object launchAction = impl.R();
                        if (launchChanged || launchAction == empty) {
                            launchAction = new ActionLauncher(navigator, pendingHub, theme, 15);
                            impl.o0(launchAction);
                        }
                        WorkCatalogUiKt.showSearchEmptyState(titleValue, textValue, busy, onTitleChange, onTextChange, onSave, (Function0) launchAction, e0.y_2.a(h2_2.d(modifierCompanion, 1.0F)), composer, 0);
                        impl.q(false);
                    } else {
                        impl.d0(-884631187);
                        List results = searching.results();
                        Set resultTokens = TitleParserKt.removableTokens;
                        String cleaned = TitleParserKt.cleanTitle((String) searchTitle.getValue());
                        String textValue = (String) searchText.getValue();
                        // A blank search text reaches the pager as null, so the pager gets either
                        // non-blank text or null.
                        LookupResultsUi.showResultsPager(results, cleaned, StringsKt.isBlank(textValue) ? null : textValue, pagerState, e0.y_2.a(h2_2.d(modifierCompanion, 1.0F)), composer, 0);
                        impl.q(false);
                    }
                }
                impl.q(false);
            } else if (state instanceof ErrorResult) {
                impl.d0(-883940166);
                String message = ((ErrorResult) state).message;
                // The message is logged as a warning under the WorkLookupScreen tag each time this
                // branch runs, before it is drawn.
                Log.w("WorkLookupScreen", message);
                a2.p_2 boxModifier = e0.c_2.C(e0.y_2.a(h2_2.d(modifierCompanion, 1.0F)), 16, 0.0F, 2);
                y2.o0_2 boxPolicy = e0.q.d(center, false);
                int boxKeyHash = Long.hashCode(impl.T);
                k1.m1_2 boxLocalMap = impl.m();
                a2.p_2 boxMaterialized = a2.a_2.c(boxModifier, composer);
                a3.i_2.a0.getClass();
                a3.g_2 boxFactory = a3.h_2.b;
                impl.h0();
                if (impl.S) {
                    impl.l(boxFactory);
                } else {
                    impl.r0();
                }
                k1.q.I(a3.h_2.f, boxPolicy, composer);
                k1.q.I(a3.h_2.e, boxLocalMap, composer);
                Integer boxedBoxKeyHash = boxKeyHash;
                k1.q.I(a3.h_2.g, boxedBoxKeyHash, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, boxMaterialized, composer);
                k1.p2_2 colorSchemeKey = a1.a1_2.a;
                i9_2.b(message, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeKey)).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131066);
                // q(true) pairs with the h0 that opened the box, and q(false) pairs with this
                // branch's d0.
                impl.q(true);
                impl.q(false);
            } else {
                // Anything other than LoadingState here throws the value returned by a1.d_2.c, so
                // a new SearchState type needs its own branch above.
                if (!Intrinsics.areEqual(state, LoadingState.INSTANCE)) {
                    throw a1.d_2.c(impl, -1136987001, false);
                }
                impl.d0(-883377516);
                a2.p_2 boxModifier = e0.y_2.a(h2_2.d(modifierCompanion, 1.0F));
                y2.o0_2 boxPolicy = e0.q.d(center, false);
                int boxKeyHash = Long.hashCode(impl.T);
                k1.m1_2 boxLocalMap = impl.m();
                a2.p_2 boxMaterialized = a2.a_2.c(boxModifier, composer);
                a3.i_2.a0.getClass();
                a3.g_2 boxFactory = a3.h_2.b;
                impl.h0();
                if (impl.S) {
                    impl.l(boxFactory);
                } else {
                    impl.r0();
                }
                k1.q.I(a3.h_2.f, boxPolicy, composer);
                k1.q.I(a3.h_2.e, boxLocalMap, composer);
                Integer boxedBoxKeyHash = boxKeyHash;
                k1.q.I(a3.h_2.g, boxedBoxKeyHash, composer);
                k1.q.E(composer, a3.h_2.h);
                k1.q.I(a3.h_2.d, boxMaterialized, composer);
                c5_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                impl.q(true);
                impl.q(false);
            }
            List items = this.$items;
            // showFirst needs items and no filter, while hasItems needs only items. For example,
            // three items while filtered give false and true.
            boolean showFirst = !items.isEmpty() && !isFiltered;
            boolean hasItems = !items.isEmpty();
            AppHomeState actions = this.$actions;
            boolean actionsChanged = impl.g(actions);
            Object dispatchAction = impl.R();
            if (actionsChanged || dispatchAction == empty) {
                dispatchAction = new ActionDispatcher(actions, 21);
                impl.o0(dispatchAction);
            }
            Function0 onDispatch = (Function0) dispatchAction;
            // The sync action captures seven values, but it is rebuilt only when title, text,
            // navigator or theme report changed; pendingHub, progressSync and syncedHub are not
            // checked.
            boolean syncChanged = impl.g(searchTitle) | impl.g(searchText) | impl.i(navigator) | impl.i(theme);
            Object syncAction = impl.R();
            if (syncChanged || syncAction == empty) {
                HubMenuActions hubSync = new HubMenuActions(navigator, pendingHub, searchTitle, $progressSync, searchText, $syncedHub, theme, 5);
                impl.o0(hubSync);
                syncAction = hubSync;
            }
            Function0 onSync = (Function0) syncAction;
            // The open action is rebuilt when pager state, items, view model, route, either search
            // value or actions reports changed.
            boolean openChanged = impl.g(pagerState) | impl.i(items) | impl.i(viewModel);
            WorkLookupArgs route = $route;
            boolean allChanged = openChanged | impl.g(route) | impl.g(searchTitle) | impl.g(searchText) | impl.g(actions);
            Object openAction = impl.R();
            if (allChanged || openAction == empty) {
                HubMenuActions hubOpen = new HubMenuActions(pagerState, items, viewModel, route, searchTitle, searchText, actions);
                impl.o0(hubOpen);
                openAction = hubOpen;
            }
            WorkCatalogUiKt.showActionButtons(showFirst, hasItems, onDispatch, onSync, (Function0) openAction, composer, 384);
            // The coverflow tip is the last child of the column, after the action buttons.
            WorkCatalogUiKt.showCoverflowTip(e0.c_2.v(e0.c_2.B(h2_2.d(modifierCompanion, 1.0F), 16, 8)), composer, 0);
            // Closes the outer column opened before the header.
            impl.q(true);
        } else {
            impl.X();
        }
        return Unit.INSTANCE;
    }
}
