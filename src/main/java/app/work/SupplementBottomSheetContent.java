/*
 * Renders the body of a modal bottom sheet for the work lookup, branching on the current sheetMode
 * value between a candidate search list and a supplement form. The constructor captures the query
 * and form states, view model, busy flags, scope, navigator and prefetcher. On each call, invoke
 * reads them, builds the callbacks the chosen branch needs and hands everything to
 * WorkCatalogUiKt.showCandidates or WorkSupplementFormKt.WorkSupplementForm. A callback is rebuilt
 * only when R returns the k1.j.a marker or a g or i check on its captured values reports true;
 * otherwise the object R returned is passed on as it is.
 */
package app.work;

import java.util.List;

import app.ui.i4_2;
import app.ui.v3_2;
import app.ui.y5_2;
import app.addserver.StateSetterLambda;
import app.home2.AppHomeState;
import app.jobs.BoundFunctionReference;
import app.reading.ActionDispatcher;
import app.tasks.MultiActionLambda;

public final class SupplementBottomSheetContent implements ij.f_2 {

    public final List candidates;

    public final k1.y0_2 supplementUrl;

    public final WorkLookupViewModel viewModel;

    /**
     * searching and submitting are fixed for each instance; either one being true makes the
     * candidate list busy, but only submitting reaches the form.
     */
    public final boolean searching;

    public final boolean submitting;

    public final uj.y_2 coroutineScope;

    public final i4_2 navigator;

    public final k0.c0_2 pagePrefetcher;

    public final WorkLookupArgs workLookupArgs;

    public final k1.y0_2 supplementNote;

    public final AppHomeState appHomeState;

    public final k1.y0_2 sheetMode;

    public final k1.y0_2 titleQuery;

    public final k1.y0_2 authorQuery;

    public SupplementBottomSheetContent(List candidates, k1.y0_2 supplementUrl, WorkLookupViewModel viewModel, boolean searching, boolean submitting, uj.y_2 coroutineScope, i4_2 navigator, k0.c0_2 pagePrefetcher, WorkLookupArgs workLookupArgs, k1.y0_2 supplementNote, AppHomeState appHomeState, k1.y0_2 sheetMode, k1.y0_2 titleQuery, k1.y0_2 authorQuery) {
        this.candidates = candidates;
        this.supplementUrl = supplementUrl;
        this.viewModel = viewModel;
        this.searching = searching;
        this.submitting = submitting;
        this.coroutineScope = coroutineScope;
        this.navigator = navigator;
        this.pagePrefetcher = pagePrefetcher;
        this.workLookupArgs = workLookupArgs;
        this.supplementNote = supplementNote;
        this.appHomeState = appHomeState;
        this.sheetMode = sheetMode;
        this.titleQuery = titleQuery;
        this.authorQuery = authorQuery;
    }

    @Override
    public final Object invoke(Object scope, Object m2, Object flags) {
        e0.y_2 sheetScope = (e0.y_2) scope;
        k1.k composer = (k1.k) m2;
        int changedFlags = (Integer) flags;
        jj.l_2.e(sheetScope, "$this$ModalBottomSheetLayout");
        // shouldRender is false only when bit 16 is set and bit 1 is clear, e.g. flags 16 give
        // false while 0 or 17 give true; this value and bit 1 go to U, and a false result from U
        // skips to X.
        boolean shouldRender = (changedFlags & 17) != 16;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(changedFlags & 1, shouldRender)) {
            // Mode 0 shows the candidate list, mode 1 the supplement form.
            int ordinal = ((SheetMode) this.sheetMode.getValue()).ordinal();
            k1.y0_2 supplementUrl = this.supplementUrl;
            WorkLookupViewModel workLookupViewModel = this.viewModel;
            boolean submitting = this.submitting;
            uj.y_2 coroutineScope = this.coroutineScope;
            i4_2 navigator = this.navigator;
            // Every value read back from R is compared against this marker to decide whether that
            // callback has to be built on this pass.
            k1.c_2 empty = k1.j.a;
            if (ordinal == 0) {
                composerImpl.d0(1854449967);
                k1.y0_2 titleQuery = this.titleQuery;
                String title = (String) titleQuery.getValue();
                k1.y0_2 authorQuery = this.authorQuery;
                String author = (String) authorQuery.getValue();
                // The title and author setters capture only their state holders, so each is built
                // only when R yields the marker and is never rebuilt because of a change.
                Object next = composerImpl.R();
                if (next == empty) {
                    next = new StateSetterLambda(titleQuery, 2);
                    composerImpl.o0(next);
                }
                ij.c_2 onTitleChange = (ij.c_2) next;
                Object next2 = composerImpl.R();
                if (next2 == empty) {
                    next2 = new StateSetterLambda(authorQuery, 3);
                    composerImpl.o0(next2);
                }
                ij.c_2 onAuthorChange = (ij.c_2) next2;
                // The search action captures the title, author and URL states and the view model,
                // but only supplementUrl and the view model are checked; the non-short-circuit |
                // makes g and i both run, in the same order, on every pass.
                boolean changed = composerImpl.g(supplementUrl) | composerImpl.i(workLookupViewModel);
                Object next3 = composerImpl.R();
                if (changed || next3 == empty) {
                    next3 = new ActionDispatcher(workLookupViewModel, titleQuery, supplementUrl, authorQuery, 10);
                    composerImpl.o0(next3);
                }
                ij.a_2 onSearch = (ij.a_2) next3;
                // The list is busy while either a search or a submission runs; e.g. searching
                // false with submitting true still gives busy true.
                boolean busy = this.searching || submitting;
                boolean changedInstance = composerImpl.i(coroutineScope) | composerImpl.i(navigator);
                List list = this.candidates;
                boolean changedInstance2 = changedInstance | composerImpl.i(list);
                k0.c0_2 pagePrefetcher = this.pagePrefetcher;
                boolean changed2 = changedInstance2 | composerImpl.g(pagePrefetcher);
                Object next4 = composerImpl.R();
                if (changed2 || next4 == empty) {
                    // The candidate callback captures the scope, navigator, list and prefetcher
                    // and is rebuilt when any one of those four is reported changed.
                    next4 = new MultiActionLambda(coroutineScope, navigator, list, pagePrefetcher, 16);
                    composerImpl.o0(next4);
                }
                WorkCatalogUiKt.showCandidates(list, title, author, onTitleChange, onAuthorChange, onSearch, busy, (ij.c_2) next4, composer, 27648);
                composerImpl.q(false);
            } else if (ordinal != 1) {
                throw a1.d_2.c(composerImpl, 1854449897, false);
            } else {
                composerImpl.d0(1854486339);
                String url = (String) supplementUrl.getValue();
                k1.y0_2 supplementNote = this.supplementNote;
                String note = (String) supplementNote.getValue();
                boolean changedViewModel = composerImpl.i(workLookupViewModel);
                Object next5 = composerImpl.R();
                if (changedViewModel || next5 == empty) {
                    // resolveUrl is a bound reference to the view model's resolveSupplementUrl,
                    // whose descriptor takes a String and a Continuation, so the form can call it
                    // as a suspending one-argument function; only a view model change rebuilds it.
                    next5 = new BoundFunctionReference(2, workLookupViewModel, WorkLookupViewModel.class, "resolveSupplementUrl", "resolveSupplementUrl-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 2);
                    composerImpl.o0(next5);
                }
                ij.e_2 resolveUrl = (ij.e_2) next5;
                WorkLookupArgs workLookupArgs = this.workLookupArgs;
                AppHomeState appHomeState = this.appHomeState;
                // onSubmit captures seven values, so a change in the scope, navigator, view model,
                // lookup args, URL state, note state or home state produces a new callback.
                boolean changedInstance3 = composerImpl.i(coroutineScope) | composerImpl.i(navigator) | composerImpl.i(workLookupViewModel) | composerImpl.g(workLookupArgs) | composerImpl.g(supplementUrl) | composerImpl.g(supplementNote) | composerImpl.g(appHomeState);
                Object next6 = composerImpl.R();
                if (changedInstance3 || next6 == empty) {
                    next6 = new y5_2(coroutineScope, workLookupViewModel, workLookupArgs, navigator, supplementUrl, supplementNote, appHomeState, 5);
                    composerImpl.o0(next6);
                }
                ij.c_2 onSubmit = (ij.c_2) next6;
                boolean changed3 = composerImpl.i(workLookupViewModel) | composerImpl.g(workLookupArgs);
                Object next7 = composerImpl.R();
                if (changed3 || next7 == empty) {
                    // A new submit lambda is created with null as its third argument and is
                    // rebuilt only when the view model or the lookup args change.
                    next7 = new SupplementSubmitLambda(workLookupViewModel, workLookupArgs, null);
                    composerImpl.o0(next7);
                }
                ij.i_2 suspendFunction = (ij.i_2) next7;
                boolean changedInstance4 = composerImpl.i(coroutineScope) | composerImpl.i(navigator);
                Object next8 = composerImpl.R();
                if (changedInstance4 || next8 == empty) {
                    // The last callback, passed to the form as its ij.a_2 action, captures only
                    // the scope and the navigator.
                    next8 = new v3_2(coroutineScope, navigator);
                    composerImpl.o0(next8);
                }
                // The form gets the URL and note strings read on this pass rather than their state
                // holders, so changed text reaches it only through a later invoke.
                WorkSupplementFormKt.WorkSupplementForm(url, note, submitting, resolveUrl, onSubmit, suspendFunction, (ij.a_2) next8, composer, 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
