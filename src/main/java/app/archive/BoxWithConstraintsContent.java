/*
 * Renders the body of a library screen once the available width is known. It turns the float read
 * from the constraints scope into a LibraryLayoutSpec and pads the content. It then picks one of
 * four displays: a placeholder when there are no items, a staggered grid when canDownloadOffline
 * is set, a grid of FileListContent variant 0 when the spec has more than one column, or a list of
 * FileListContent variant 1 otherwise. Each content lambda is cached in the composer and rebuilt
 * only when a compared input changes. Last, it may draw an indicator bound to bubbleState.
 */
package app.archive;

import android.content.Context;

import app.insets.h2_2;
import app.insets.x1_2;

import java.util.ArrayList;
import java.util.Set;

import k1.o2_2;

import app.cover2.CoverTarget;
import app.home2.AppHomeState;
import app.ui.layout.LibraryLayoutKt;
import app.ui.layout.LibraryLayoutSpec;
import app.inject.ReaderViewModel;
import app.tasks.SwitchLambda;

public final class BoxWithConstraintsContent implements ij.f_2 {
    public final x1_2 contentPadding;
    public final y3.m_2 sizeSpec;
    public final ArrayList items;
    public final boolean canDownloadOffline;
    public final Set selectedFiles;
    public final DragMover dragMover;
    public final ReaderViewModel viewModel;
    public final boolean isSelecting;
    public final StorageViewModel storageViewModel;
    public final uj.y_2 coroutineScope;
    public final Context context;
    public final String title;
    public final String subtitle;
    public final AppHomeState state;
    public final String libraryId;
    public final CoverTarget coverTarget;
    public final String forcePackDownload;
    public final String downloadLabel;
    /**
     * gridState is used only by the multi-column grid, pageState only by the single-column list,
     * and bubbleState only by the indicator at the end; listState goes into the cached content
     * lambdas instead.
     */
    public final h0.v_2 gridState;
    public final g0.y_2 pageState;
    public final f1.k bubbleState;
    public final y1.o_2 listState;
    /**
     * The first four holders are passed unchanged into the content lambdas built below;
     * isDownloadNoticeVisible is the only one read here, through getValue, to decide whether the
     * indicator is drawn.
     */
    public final k1.y0_2 showLanguageDisclaimer;
    public final k1.y0_2 showDownloadConfirmDialog;
    public final k1.y0_2 downloadProgressStage;
    public final k1.y0_2 showDownloadProgressDialog;
    public final k1.y0_2 isDownloadNoticeVisible;

    public BoxWithConstraintsContent(x1_2 contentPadding, y3.m_2 sizeSpec, ArrayList items, boolean canDownloadOffline,
            Set selectedFiles, DragMover dragMover, ReaderViewModel viewModel, boolean isSelecting,
            StorageViewModel storageViewModel, uj.y_2 coroutineScope, Context context, String title, String subtitle,
            AppHomeState state, String libraryId, CoverTarget coverTarget, String forcePackDownload,
            String downloadLabel, h0.v_2 gridState, g0.y_2 pageState, f1.k bubbleState, y1.o_2 listState,
            k1.y0_2 showLanguageDisclaimer, k1.y0_2 showDownloadConfirmDialog, k1.y0_2 downloadProgressStage,
            k1.y0_2 showDownloadProgressDialog, k1.y0_2 isDownloadNoticeVisible) {
        this.contentPadding = contentPadding;
        this.sizeSpec = sizeSpec;
        this.items = items;
        this.canDownloadOffline = canDownloadOffline;
        this.selectedFiles = selectedFiles;
        this.dragMover = dragMover;
        this.viewModel = viewModel;
        this.isSelecting = isSelecting;
        this.storageViewModel = storageViewModel;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.libraryId = libraryId;
        this.coverTarget = coverTarget;
        this.forcePackDownload = forcePackDownload;
        this.downloadLabel = downloadLabel;
        this.gridState = gridState;
        this.pageState = pageState;
        this.bubbleState = bubbleState;
        this.listState = listState;
        this.showLanguageDisclaimer = showLanguageDisclaimer;
        this.showDownloadConfirmDialog = showDownloadConfirmDialog;
        this.downloadProgressStage = downloadProgressStage;
        this.showDownloadProgressDialog = showDownloadProgressDialog;
        this.isDownloadNoticeVisible = isDownloadNoticeVisible;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.v_2 constraintsScope = (e0.v_2) scopeArg;
        k1.k composer = (k1.k) composerArg;
        int changed = (Integer) changedArg;
        jj.l_2.e(constraintsScope, "$this$BoxWithConstraints");
        // When bits 1 and 2 of changed are both clear, nothing is known yet about the scope
        // argument, so g decides: 4 if it reports the scope as changed, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= ((k1.h0_2) composer).g(constraintsScope) ? 4 : 2;
        }
        // 0x13 masks bits 1, 2 and 16. Only the pattern 18 (bit 16 and bit 2 set, bit 1 clear)
        // lets U skip. For example, changed 18 gives 18 & 19 = 18, so U may skip and X runs, while
        // changed 2 gives 2, which forces composition.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            float maxWidth = constraintsScope.b();
            // The width is wrapped in y3.f_2 before the spec is looked up, and every later branch
            // reads its column counts from this spec.
            LibraryLayoutSpec layoutSpec = LibraryLayoutKt.rememberLayoutSpec(new y3.f_2(maxWidth), composer);
            x1_2 padding = this.contentPadding;
            y3.m_2 direction = sizeSpec;
            float start = padding.b(direction);
            float top = padding.b;
            float spacing = 8;
            float end = padding.d(direction);
            // extra bottom space keeps the last rows clear of overlaid controls
            float bottom = padding.d + 72;
            // Start and end come from contentPadding resolved against sizeSpec. Top gains the
            // 8-unit spacing and bottom gains 72. Padding with top 16 and bottom 24, for example,
            // becomes top 24 and bottom 96.
            x1_2 listPadding = new x1_2(start, top + spacing, end, bottom);
            ArrayList files = items;
            boolean isEmpty = files.isEmpty();
            a2.m_2 modifier = a2.m_2.a;
            AppHomeState appHomeState = this.state;
            // With an empty items list, none of the grids or lists are built; only the
            // SwitchLambda content for appHomeState is emitted, and control still falls through to
            // the indicator check.
            if (isEmpty) {
                composerImpl.d0(846185264);
                e0.c_2.a(h2_2.c, null, false, u1.e_2.e(2053885782, new SwitchLambda(8, appHomeState), composer),
                        composer, 3078, 6);
                composerImpl.q(false);
            } else {
                boolean shouldOpenPackChooser = canDownloadOffline;
                DragMover mover = this.dragMover;
                ReaderViewModel readerViewModel = viewModel;
                StorageViewModel storage = this.storageViewModel;
                uj.y_2 scope = this.coroutineScope;
                Context ctx = context;
                String titleText = title;
                String subtitleText = subtitle;
                String library = libraryId;
                CoverTarget cover = coverTarget;
                String forceDownload = this.forcePackDownload;
                String label = this.downloadLabel;
                y1.o_2 listStateValue = listState;
                k1.y0_2 languageDisclaimer = this.showLanguageDisclaimer;
                k1.y0_2 confirmDialog = this.showDownloadConfirmDialog;
                k1.y0_2 progressStage = this.downloadProgressStage;
                k1.y0_2 progressDialog = this.showDownloadProgressDialog;
                k1.c_2 emptyMarker = k1.j.a;
                // The flag decides between the staggered grid and the column-count grids, so the
                // staggered layout is used whatever gridColumns says.
                if (shouldOpenPackChooser) {
                    composerImpl.d0(847204761);
                    j0.v_2 staggeredCells = new j0.v_2(layoutSpec.staggeredColumns);
                    e0.g_2 arrangement = e0.i_2.g(spacing);
                    a2.p_2 gridModifier = e0.c_2.A(modifier, spacing).e(h2_2.c);
                    boolean filesChanged = composerImpl.i(files);
                    Set selection = selectedFiles;
                    // Every compared input is checked with i or g in one chain so that all
                    // comparisons run; listStateValue and the four dialog holders are not
                    // compared, so a change to only those keeps the cached lambda.
                    boolean partChanged = filesChanged | composerImpl.i(selection) | composerImpl.i(mover)
                            | composerImpl.i(readerViewModel);
                    boolean selecting = this.isSelecting;
                    boolean anyChanged = partChanged | composerImpl.h(selecting) | composerImpl.i(storage)
                            | composerImpl.i(scope) | composerImpl.i(ctx) | composerImpl.g(titleText)
                            | composerImpl.g(subtitleText) | composerImpl.g(appHomeState) | composerImpl.g(library)
                            | composerImpl.g(cover) | composerImpl.g(forceDownload) | composerImpl.g(label);
                    Object remembered = composerImpl.R();
                    // R returns what was stored at this position on the previous pass; the empty
                    // marker k1.j.a means nothing has been stored yet, and o0 stores the new
                    // lambda for the next pass.
                    if (anyChanged || remembered == emptyMarker) {
                        remembered = new StaggeredGridContent(files, selection, mover, readerViewModel, selecting,
                                storage, scope, ctx, titleText, subtitleText, appHomeState, listStateValue, library,
                                cover, forceDownload, label, languageDisclaimer, confirmDialog, progressStage,
                                progressDialog);
                        composerImpl.o0(remembered);
                    }
                    // Both the padded insets and the 8-unit spacing are passed, together with the
                    // staggered column count taken from the layout spec.
                    qd.a_2.f(staggeredCells, gridModifier, null, listPadding, spacing, arrangement, null, false, null,
                            (ij.c_2) remembered, composer, 1769520);
                    composerImpl.q(false);
                } else {
                    int gridColumns = layoutSpec.gridColumns;
                    h2.r0_2 shape = h2.f0_2.b;
                    // A spec of exactly one column, or fewer, falls through to the single-column
                    // list at the else branch.
                    if (gridColumns > 1) {
                        composerImpl.d0(850617427);
                        h0.a_2 gridCells = new h0.a_2(layoutSpec.gridColumns);
                        e0.g_2 horizontalArrangement = e0.i_2.g(spacing);
                        e0.g_2 verticalArrangement = e0.i_2.g(spacing);
                        // Both non-staggered branches paint the same background and shape: the
                        // colour read from a1.a1_2.a at 0.05 alpha, with h2.f0_2.b as the shape.
                        a2.p_2 gridModifier = y.n_2.f(h2_2.c,
                                h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).a(), 0.05F), shape);
                        boolean anyChanged = composerImpl.i(files) | composerImpl.g(appHomeState)
                                | composerImpl.i(readerViewModel) | composerImpl.i(storage) | composerImpl.i(scope)
                                | composerImpl.i(ctx) | composerImpl.g(titleText) | composerImpl.g(subtitleText)
                                | composerImpl.g(library) | composerImpl.g(cover) | composerImpl.g(forceDownload)
                                | composerImpl.g(label) | composerImpl.i(mover);
                        Object remembered = composerImpl.R();
                        if (anyChanged || remembered == emptyMarker) {
                            // The trailing 0 picks the grid-filling variant of FileListContent;
                            // the list branch below passes 1 for its column-filling variant.
                            remembered = new FileListContent(files, listStateValue, appHomeState, readerViewModel,
                                    storage, scope, ctx, titleText, subtitleText, library, cover, forceDownload, label,
                                    mover, languageDisclaimer, confirmDialog, progressStage, progressDialog, 0);
                            composerImpl.o0(remembered);
                        }
                        ij.c_2 docListContent = (ij.c_2) remembered;
                        kn.h_2.b(gridCells, gridModifier, gridState, listPadding, verticalArrangement,
                                horizontalArrangement, null, false, null, docListContent, composer, 1769472, 912);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(853042123);
                        e0.d_2 verticalArrangement = e0.i_2.c;
                        a2.p_2 listModifier = y.n_2.f(h2_2.c,
                                h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).a(), 0.05F), shape);
                        boolean anyChanged = composerImpl.i(files) | composerImpl.g(appHomeState)
                                | composerImpl.i(readerViewModel) | composerImpl.i(storage) | composerImpl.i(scope)
                                | composerImpl.i(ctx) | composerImpl.g(titleText) | composerImpl.g(subtitleText)
                                | composerImpl.g(library) | composerImpl.g(cover) | composerImpl.g(forceDownload)
                                | composerImpl.g(label) | composerImpl.i(mover);
                        Object remembered = composerImpl.R();
                        if (anyChanged || remembered == emptyMarker) {
                            remembered = new FileListContent(files, listStateValue, appHomeState, readerViewModel,
                                    storage, scope, ctx, titleText, subtitleText, library, cover, forceDownload, label,
                                    mover, languageDisclaimer, confirmDialog, progressStage, progressDialog, 1);
                            composerImpl.o0(remembered);
                        }
                        ij.c_2 filesListContent = (ij.c_2) remembered;
                        lj.a_2.a(listModifier, pageState, listPadding, verticalArrangement, null, null, false, null,
                                filesListContent, composer, 24576, 488);
                        composerImpl.q(false);
                    }
                }
            }
            o2_2 noticeVisible = isDownloadNoticeVisible;
            boolean showDisclaimerButton = (Boolean) noticeVisible.getValue();
            f1.k refreshState = bubbleState;
            // The indicator is skipped only when the notice is hidden and the ratio a() / g.g() is
            // not positive. With a() equal to 0 and the notice false, the empty branch runs;
            // either a positive ratio or a visible notice draws it.
            if (!showDisclaimerButton && !(refreshState.a() / refreshState.g.g() > 0.0F)) {
                composerImpl.d0(855420443);
                composerImpl.q(false);
            } else {
                composerImpl.d0(855149441);
                boolean showIndicator = (Boolean) noticeVisible.getValue();
                a2.g_2 alignment = a2.b_2.b;
                f1.f_2.b(showIndicator, refreshState, e0.u_2.a.a(modifier, alignment), 0L, 0L, composer, 64);
                composerImpl.q(false);
            }
        } else {
            // When U declines to compose, nothing above runs and no content lambda is rebuilt.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
