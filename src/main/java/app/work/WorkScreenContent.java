/*
 * Builds the work lookup screen by calling n5_2.a with two composed parts: an r7_2 made from the
 * edit flag, home state, view model, title and author states and save flag, and a
 * WorkLookupContent made from the rest of the captured state. Both are wrapped through u1.e_2.e
 * with their own constants and the current composer, and the call also gets a value read through k
 * for a1.a1_2.a. Nineteen values are captured at construction, and appHomeState, viewModel,
 * titleState and authorState go to both parts.
 */
package app.work;

import java.util.List;

import app.ui.i4_2;
import app.ui.n5_2;
import app.ui.r7_2;
import app.home2.AppHomeState;

public final class WorkScreenContent implements ij.e_2 {

    public final boolean editable;

    public final AppHomeState appHomeState;

    public final WorkLookupViewModel viewModel;

    public final k1.y0_2 titleState;

    public final k1.y0_2 authorState;

    public final boolean saving;

    public final LocalFileMeta localFileMeta;

    public final SearchingState searchingState;

    public final boolean searching;

    public final boolean submitting;

    public final uj.y_2 coroutineScope;

    public final i4_2 navigator;

    public final k0.c0_2 pagePrefetcher;

    public final List candidates;

    public final WorkLookupArgs workLookupArgs;

    public final k1.y0_2 supplementUrl;

    public final k1.y0_2 supplementNote;

    public final k1.y0_2 sheetMode;

    public final k1.y0_2 candidateQuery;

    public WorkScreenContent(boolean editable, AppHomeState appHomeState, WorkLookupViewModel viewModel, k1.y0_2 titleState, k1.y0_2 authorState, boolean saving, LocalFileMeta localFileMeta, SearchingState searchingState, boolean searching, boolean submitting, uj.y_2 coroutineScope, i4_2 navigator, k0.c0_2 pagePrefetcher, List candidates, WorkLookupArgs workLookupArgs, k1.y0_2 supplementUrl, k1.y0_2 supplementNote, k1.y0_2 sheetMode, k1.y0_2 candidateQuery) {
        this.editable = editable;
        this.appHomeState = appHomeState;
        this.viewModel = viewModel;
        this.titleState = titleState;
        this.authorState = authorState;
        this.saving = saving;
        this.localFileMeta = localFileMeta;
        this.searchingState = searchingState;
        this.searching = searching;
        this.submitting = submitting;
        this.coroutineScope = coroutineScope;
        this.navigator = navigator;
        this.pagePrefetcher = pagePrefetcher;
        this.candidates = candidates;
        this.workLookupArgs = workLookupArgs;
        this.supplementUrl = supplementUrl;
        this.supplementNote = supplementNote;
        this.sheetMode = sheetMode;
        this.candidateQuery = candidateQuery;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        k1.k r = (k1.k) m;
        int changedFlags = (Integer) i;
        k1.h0_2 composerImpl = (k1.h0_2) r;
        // The second argument to U is false only when the low two flag bits are exactly 2, e.g. 2
        // gives false while 0, 1 or 3 give true; a false result from U leads to X instead of
        // building content.
        if (composerImpl.U(changedFlags & 1, (changedFlags & 3) != 2)) {
            // editable and saving reach only this r7_2 part and are not passed to
            // WorkLookupContent.
            r7_2 bottomBar = new r7_2(this.editable, this.appHomeState, this.viewModel, this.titleState, this.authorState, this.saving);
            // WorkLookupContent receives seventeen of the captured values, and the same title and
            // author holders given to the r7_2 part are passed here as well.
            n5_2.a(null, null, u1.e_2.e(1483366733, bottomBar, r), null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, ((a1.z0_2) composerImpl.k(a1.a1_2.a)).a(), 0L, u1.e_2.e(-1033857996, new WorkLookupContent(this.localFileMeta, this.searchingState, this.searching, this.submitting, this.titleState, this.authorState, this.viewModel, this.coroutineScope, this.navigator, this.pagePrefetcher, this.candidates, this.appHomeState, this.workLookupArgs, this.supplementUrl, this.supplementNote, this.sheetMode, this.candidateQuery), r), r, 384, 12582912, 98299);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
