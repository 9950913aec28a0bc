/*
 * Supplies two Compose content lambdas from one class, and the tag set by each constructor picks
 * which one runs. With tag 0, invoke renders the history list for one comic inside the given
 * content padding; with tag 1, it emits the entries of a dropdown menu. The list path reads the
 * page records from a state holder and derives a book summary (unless one was passed in), the
 * earliest and latest update times, and a progress fraction and percent. It then remembers a
 * HistoryListContent built from all of these. The menu path remembers one action object per entry
 * and passes each one with a ReaderHelpers label lambda.
 */
package app.history.ui;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.bookmark2.ComicTranslationBookSummary;
import app.floatmath.TranslateLambda;
import app.home2.AppHomeState;
import app.hub.ResetFlagAction;
import app.inject.ReaderViewModel;
import app.menu.OpenHistoryAction;
import app.reading.ActionDispatcher;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.model.FileObject;

// tag 0：历史列表内容；tag 1：下拉菜单项
public final class ReaderContent implements Function3 {
    /**
     * Selects the branch in invoke: the first constructor sets 0 and the second sets 1, and any
     * value other than 0 takes the default branch.
     */
    public final int tag;
    public final String comicKey;
    public final ComicTranslationBookSummary progress;
    public final boolean showDetails;
    public final ReaderViewModel appViewModel;
    public final AppHomeState appHomeState;
    public final ComicTranslationHistoryViewModel historyVm;
    public final boolean showExtra;
    /**
     * dataSource, extra and holder are typed Object so that both constructors can fill them: tag 0
     * stores two lists and a MutableState, tag 1 a FileObject, a String and a Function0. invoke
     * casts them back according to tag.
     */
    public final Object dataSource;
    public final Object extra;
    public final MutableState pagesState;
    public final CoroutineScope scope;
    public final Context context;
    public final Object holder;

    /**
     * This is the list-content constructor, and its parameter names differ from the fields:
     * useHashedUniqueKey lands in showDetails, items in dataSource, interceptors in extra, and
     * currentLogoState in holder, which invoke reads as the records state.
     */
    public ReaderContent(
            String comicKey,
            ComicTranslationBookSummary summaryGroup,
            boolean useHashedUniqueKey,
            ReaderViewModel appViewModel,
            AppHomeState appHomeState,
            ComicTranslationHistoryViewModel historyViewModel,
            boolean showExtra,
            List items,
            List interceptors,
            MutableState pagesState,
            CoroutineScope scope,
            Context context,
            MutableState currentLogoState) {
        this.tag = 0;
        this.comicKey = comicKey;
        this.progress = summaryGroup;
        this.showDetails = useHashedUniqueKey;
        this.appViewModel = appViewModel;
        this.appHomeState = appHomeState;
        this.historyVm = historyViewModel;
        this.showExtra = showExtra;
        this.dataSource = items;
        this.extra = interceptors;
        this.pagesState = pagesState;
        this.scope = scope;
        this.context = context;
        this.holder = currentLogoState;
    }

    /**
     * This is the menu constructor. It takes the same shared values in another order, plus the
     * FileObject given to the dispatch entry, the String given to the external-link entry and the
     * Function0 given to the reset entry.
     */
    public ReaderContent(
            CoroutineScope scope,
            ComicTranslationHistoryViewModel historyVm,
            Context context,
            ComicTranslationBookSummary progress,
            AppHomeState appHomeState,
            ReaderViewModel appViewModel,
            boolean showDetails,
            String comicKey,
            FileObject dataSource,
            boolean showExtra,
            String extra,
            Function0 holder,
            MutableState pagesState) {
        this.tag = 1;
        this.scope = scope;
        this.historyVm = historyVm;
        this.context = context;
        this.progress = progress;
        this.appHomeState = appHomeState;
        this.appViewModel = appViewModel;
        this.showDetails = showDetails;
        this.comicKey = comicKey;
        this.dataSource = dataSource;
        this.showExtra = showExtra;
        this.extra = extra;
        this.holder = holder;
        this.pagesState = pagesState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // tag is fixed at construction, so every call on one instance takes the same branch. obj,
        // obj2 and obj3 are the lambda's own parameter, the Composer and the $changed flags.
        switch (this.tag) {
            case 0: {
                List items = (List) this.dataSource;
                List interceptors = (List) this.extra;
                State tabState = (MutableState) this.holder;
                PaddingValues it = (PaddingValues) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter(it, "contentPadding");
                // Bits 1 and 2 of $changed hold what the caller already knows about
                // contentPadding. When neither is set, the composer is asked directly and the
                // answer is recorded as 4 (changed) or 2 (same).
                if (($changed & 6) == 0) {
                    $changed |= ((ComposerImpl) $composer).changed(it) ? 4 : 2;
                }
                // With mask 0x13 the result equals 18 only when bit 0 is clear while bits 1 and 4
                // are set; bit 1 is the value 2 recorded above for an unchanged padding. Only in
                // that case may the body be skipped.
                boolean shouldRun = ($changed & 0x13) != 18;
                int skipFlag = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // When this call returns false nothing is recomputed, and the else branch calls
                // skipToGroupEnd so that the content emitted earlier stays as it was.
                if (composerImpl.U(skipFlag, shouldRun)) {
                    // The records are re-read from the state on each run, and reading its value
                    // here also makes Compose recompose this lambda when the state changes.
                    List records = (List) tabState.getValue();
                    String comicKey = this.comicKey;
                    boolean keyChanged = composerImpl.changed(comicKey);
                    // Each changed() call is joined with | rather than ||, so every check runs on
                    // every pass. Compose stores each compared value in its slot, and skipping one
                    // check would shift the slots that follow.
                    boolean recordsChanged = composerImpl.changed(records) | keyChanged;
                    ComicTranslationBookSummary summary = this.progress;
                    boolean summaryInvalid = recordsChanged | composerImpl.changed(summary);
                    Object rememberedSummary = composerImpl.rememberedValue();
                    k1.c_2 empty = k1.j.a;
                    // The summary is recomputed when the key, the record list or the passed
                    // summary changed, or when the slot still holds the value in empty.
                    if (summaryInvalid || rememberedSummary == empty) {
                        computeSummary: {
                            // A summary passed in by the caller is kept as it is. Only a null
                            // summary is derived from the records, and with no records it stays
                            // null.
                            if (summary == null) {
                                List pages = (List) tabState.getValue();
                                if (!pages.isEmpty()) {
                                    List sorted = vi.m_2.v0(pages,
                                            new com.tencent.bugly.crashreport.crash.jni.b_2(11));
                                    // The descriptive fields (titles, source, cover, author,
                                    // languages and note) all come from this one record of the
                                    // ordered list.
                                    ComicTranslationPageRecord first = (ComicTranslationPageRecord) vi.m_2.e0(sorted);
                                    // Counts the records whose status is exactly "COMPLETED". The
                                    // < 0 test fires only if the counter wraps past
                                    // Integer.MAX_VALUE; in that case the call below runs and the
                                    // code throws.
                                    int completedCount;
                                    if (sorted.isEmpty()) {
                                        completedCount = 0;
                                    } else {
                                        Iterator iterator = sorted.iterator();
                                        completedCount = 0;
                                        while (iterator.hasNext()) {
                                            if (Intrinsics.areEqual(((ComicTranslationPageRecord) iterator.next()).status,
                                                    "COMPLETED") && ++completedCount < 0) {
                                                uh.g_2.G();
                                                throw null;
                                            }
                                        }
                                    }
                                    rj.m_2 sequence = vi.m_2.Y(sorted);
                                    TranslateLambda predicate = new TranslateLambda(14);
                                    // The candidates for the page to reopen are the ordered
                                    // records that pass the filter built from TranslateLambda(14).
                                    // If none pass, best stays null.
                                    rj.g_2 filtered = new rj.g_2(sequence, true, predicate);
                                    rj.f_2 filteredIterator = new rj.f_2(filtered);
                                    // 优先取 preferred 的页，其次取时间最新的页
                                    Object best;
                                    if (!filteredIterator.hasNext()) {
                                        best = null;
                                    } else {
                                        best = filteredIterator.next();
                                        while (filteredIterator.hasNext()) {
                                            Object candidate = filteredIterator.next();
                                            // Ranks are 0 for preferred and 1 for not preferred.
                                            // notPreferred is reused to hold the candidate's rank,
                                            // dropping to 0 when the candidate is preferred.
                                            Integer notPreferred = 1;
                                            Integer isPreferred = 0;
                                            ComicTranslationPageRecord current = (ComicTranslationPageRecord) best;
                                            Integer currentRank = current.preferred ? isPreferred : notPreferred;
                                            ComicTranslationPageRecord next = (ComicTranslationPageRecord) candidate;
                                            if (next.preferred) {
                                                notPreferred = isPreferred;
                                            }
                                            // The two ranks are compared with the current best's
                                            // rank first. For a non-preferred best and a preferred
                                            // candidate, that is rank 1 against rank 0.
                                            int order = com.facebook.imagepipeline.nativecode.c_2.n(currentRank,
                                                    notPreferred);
                                            // Equal ranks fall back to the update times, and here
                                            // the candidate's time is passed first.
                                            if (order == 0) {
                                                order = com.facebook.imagepipeline.nativecode.c_2.n(next.updatedAt,
                                                        current.updatedAt);
                                            }
                                            // Only a positive order replaces best; a zero or
                                            // negative order keeps the current best.
                                            if (order > 0) {
                                                best = candidate;
                                            }
                                        }
                                    }
                                    ComicTranslationPageRecord latest = (ComicTranslationPageRecord) best;
                                    String comicTitle = first.comicTitle;
                                    String chapterTitle = first.chapterTitle;
                                    String sourceName = first.sourceName;
                                    String sourceUrl = first.sourceUrl;
                                    String coverUrl = first.coverUrl;
                                    String author = first.author;
                                    String sourceLanguage = first.sourceLanguage;
                                    String targetLanguage = first.targetLanguage;
                                    // Only the output path and the page index come from the chosen
                                    // record, and without one both stay null.
                                    String outputPath = latest != null ? latest.outputPath : null;
                                    Integer pageIndex = latest != null ? Integer.valueOf(latest.pageIndex) : null;
                                    String note = first.note;
                                    String trimmedNote = note != null ? sj.l_2.L0(note).toString() : null;
                                    // A note that is null, or empty after sj.l_2.L0, is stored as
                                    // null.
                                    if (trimmedNote == null || trimmedNote.length() <= 0) {
                                        trimmedNote = null;
                                    }
                                    // size is the number of ordered records, and the loop below
                                    // takes their largest updatedAt. NoSuchElementException is
                                    // thrown if the ordered list is empty.
                                    int size = sorted.size();
                                    Iterator iterator = sorted.iterator();
                                    if (!iterator.hasNext()) {
                                        throw new NoSuchElementException();
                                    }
                                    long latestTime = ((ComicTranslationPageRecord) iterator.next()).updatedAt;
                                    while (iterator.hasNext()) {
                                        long time = ((ComicTranslationPageRecord) iterator.next()).updatedAt;
                                        if (latestTime < time) {
                                            latestTime = time;
                                        }
                                    }
                                    // The three trailing false flags are fixed for a derived
                                    // summary. latestTime follows the two counts, so records with
                                    // updatedAt [300, 100, 200] put 300 there.
                                    summary = new ComicTranslationBookSummary(comicKey, comicTitle, chapterTitle,
                                            sourceName, sourceUrl, coverUrl, author, sourceLanguage, targetLanguage,
                                            outputPath, pageIndex, trimmedNote, completedCount, size, latestTime, false,
                                            false, false);
                                    break computeSummary;
                                }
                                summary = null;
                            }
                        }
                        // Whatever the result is, null included, is stored back so that later
                        // passes reuse it until an input changes.
                        composerImpl.updateRememberedValue(summary);
                        rememberedSummary = summary;
                    }
                    ComicTranslationBookSummary displaySummary = (ComicTranslationBookSummary) rememberedSummary;
                    // The date format is created only when its slot holds empty, so later passes
                    // share one SimpleDateFormat with the pattern yyyy-MM-dd HH:mm and the default
                    // locale.
                    Object rememberedFormat = composerImpl.rememberedValue();
                    if (rememberedFormat == empty) {
                        rememberedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        composerImpl.updateRememberedValue(rememberedFormat);
                    }
                    SimpleDateFormat format = (SimpleDateFormat) rememberedFormat;
                    // The earliest update time is rebuilt whenever the record list changes. For
                    // updatedAt values [300, 100, 200] the loop keeps 100, and an empty list gives
                    // 0.
                    boolean earliestInvalid = composerImpl.changed((List) tabState.getValue());
                    Object rememberedEarliest = composerImpl.rememberedValue();
                    if (earliestInvalid || rememberedEarliest == empty) {
                        Iterator iterator = ((List) tabState.getValue()).iterator();
                        Long earliest;
                        if (!iterator.hasNext()) {
                            earliest = null;
                        } else {
                            earliest = ((ComicTranslationPageRecord) iterator.next()).updatedAt;
                            while (iterator.hasNext()) {
                                Long time = ((ComicTranslationPageRecord) iterator.next()).updatedAt;
                                if (earliest.compareTo(time) > 0) {
                                    earliest = time;
                                }
                            }
                        }
                        rememberedEarliest = earliest != null ? earliest.longValue() : 0L;
                        composerImpl.updateRememberedValue(rememberedEarliest);
                    }
                    long earliestTime = ((Number) rememberedEarliest).longValue();
                    // This mirrors the earliest-time block with the comparison reversed, so the
                    // same records give 300; an empty list again gives 0.
                    boolean latestInvalid = composerImpl.changed((List) tabState.getValue());
                    Object rememberedLatest = composerImpl.rememberedValue();
                    if (latestInvalid || rememberedLatest == empty) {
                        Iterator iterator = ((List) tabState.getValue()).iterator();
                        Long latest;
                        if (!iterator.hasNext()) {
                            latest = null;
                        } else {
                            latest = ((ComicTranslationPageRecord) iterator.next()).updatedAt;
                            while (iterator.hasNext()) {
                                Long time = ((ComicTranslationPageRecord) iterator.next()).updatedAt;
                                if (latest.compareTo(time) < 0) {
                                    latest = time;
                                }
                            }
                        }
                        rememberedLatest = latest != null ? latest.longValue() : 0L;
                        composerImpl.updateRememberedValue(rememberedLatest);
                    }
                    long latestTime = ((Number) rememberedLatest).longValue();
                    int totalPages;
                    float progressFraction;
                    // Progress falls back to 0 when there is no summary or its totalPages is 0 or
                    // negative, which also avoids a division by zero.
                    if (displaySummary != null && (totalPages = displaySummary.totalPages) > 0) {
                        progressFraction = (float) displaySummary.completedPages / totalPages;
                    } else {
                        progressFraction = 0.0F;
                    }
                    // The fraction is scaled to a whole percent and passed with the bounds 0 and
                    // 100. For example, 7 of 9 pages gives 0.777…, and the cast truncates 77.7 to
                    // 77.
                    int progressPercent = com.bumptech.glide.g_2.e((int) (100.0F * progressFraction), 0, 100);
                    e0.g_2 spacing = e0.i_2.g(10);
                    // The caller's contentPadding goes into this modifier together with the values
                    // 16 and 8.
                    Modifier modifier = e0.c_2.B(e0.c_2.z(e0.h2_2.c, it), 16, 8);
                    // Every value captured by HistoryListContent is checked here, so a change to
                    // any one of them rebuilds it. An input left out of these checks would not
                    // refresh the list when it changes.
                    boolean listInvalid = composerImpl.changed(displaySummary) | composerImpl.changed(comicKey);
                    boolean showDetails = this.showDetails;
                    listInvalid = listInvalid | composerImpl.changed(showDetails);
                    ReaderViewModel appViewModel = this.appViewModel;
                    listInvalid = listInvalid | composerImpl.changedInstance(appViewModel);
                    AppHomeState appHomeState = this.appHomeState;
                    listInvalid = listInvalid | composerImpl.changed(appHomeState);
                    ComicTranslationHistoryViewModel historyVm = this.historyVm;
                    listInvalid = listInvalid | composerImpl.changedInstance(historyVm)
                            | composerImpl.changedInstance(format) | composerImpl.changed(earliestTime)
                            | composerImpl.changed(latestTime) | composerImpl.changed(progressFraction)
                            | composerImpl.changed(progressPercent);
                    boolean showExtra = this.showExtra;
                    listInvalid = listInvalid | composerImpl.changed(showExtra) | composerImpl.changedInstance(items)
                            | composerImpl.changedInstance(interceptors);
                    MutableState pagesState = this.pagesState;
                    listInvalid = listInvalid | composerImpl.changed(pagesState);
                    CoroutineScope scope = this.scope;
                    listInvalid = listInvalid | composerImpl.changedInstance(scope);
                    Context context = this.context;
                    listInvalid = listInvalid | composerImpl.changedInstance(context);
                    Object listContent = composerImpl.rememberedValue();
                    if (listInvalid || listContent == empty) {
                        HistoryListContent content = new HistoryListContent(showExtra, items, interceptors,
                                displaySummary, comicKey, showDetails, appViewModel, appHomeState, historyVm, format,
                                earliestTime, latestTime, progressFraction, progressPercent, scope, context,
                                pagesState);
                        composerImpl.updateRememberedValue(content);
                        listContent = content;
                    }
                    // The remembered HistoryListContent is passed in as the content, along with
                    // the modifier and the spacing.
                    lj.a_2.a(modifier, null, null, spacing, null, null, false, null, (ij.c_2) listContent, $composer,
                            24576, 494);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                FileObject dataSource = (FileObject) this.dataSource;
                String extra = (String) this.extra;
                Function0 holder = (Function0) this.holder;
                ColumnScope $this$DropdownMenu = (ColumnScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
                // The menu branch uses the same skip test without any parameter comparison: with
                // mask 0x11 it runs unless bit 0 is clear and bit 4 is set.
                boolean shouldRun = ($changed & 0x11) != 16;
                int skipFlag = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.U(skipFlag, shouldRun)) {
                    CoroutineScope scope = this.scope;
                    // The open action is rebuilt when the scope, either view model, the context,
                    // the summary or the home state changes. It is also given pagesState.
                    boolean openInvalid = composerImpl.changedInstance(scope);
                    ComicTranslationHistoryViewModel historyVm = this.historyVm;
                    openInvalid = openInvalid | composerImpl.changedInstance(historyVm);
                    Context context = this.context;
                    openInvalid = openInvalid | composerImpl.changedInstance(context);
                    ComicTranslationBookSummary summary = this.progress;
                    openInvalid = openInvalid | composerImpl.changed(summary);
                    AppHomeState appHomeState = this.appHomeState;
                    openInvalid = openInvalid | composerImpl.changed(appHomeState);
                    ReaderViewModel appViewModel = this.appViewModel;
                    openInvalid = openInvalid | composerImpl.changedInstance(appViewModel);
                    Object openAction = composerImpl.rememberedValue();
                    MutableState pagesState = this.pagesState;
                    k1.c_2 empty = k1.j.a;
                    if (openInvalid || openAction == empty) {
                        openAction = new OpenHistoryAction(scope, historyVm, context, summary, appHomeState,
                                appViewModel, pagesState);
                        composerImpl.updateRememberedValue(openAction);
                    }
                    // The open entry is always shown, with ReaderHelpers.lambda$14 as its content,
                    // and the other entries use lambda$15 to lambda$17 in the same way.
                    a1.h0_2.b((Function0) openAction, null, false, null, null, ReaderHelpers.lambda$14, $composer,
                            196608, 30);
                    // The dispatch entry appears only when showDetails is set. Both branches make
                    // a d0 call with their own key, followed by q(false).
                    if (this.showDetails) {
                        composerImpl.d0(-179628289);
                        String comicKey = this.comicKey;
                        // ActionDispatcher is rebuilt when the comic key, the file or the context
                        // changes.
                        boolean dispatchInvalid = composerImpl.changed(comicKey)
                                | composerImpl.changedInstance(dataSource) | composerImpl.changedInstance(context);
                        Object dispatchAction = composerImpl.rememberedValue();
                        if (dispatchInvalid || dispatchAction == empty) {
                            dispatchAction = new ActionDispatcher(comicKey, context, pagesState, dataSource);
                            composerImpl.updateRememberedValue(dispatchAction);
                        }
                        a1.h0_2.b((Function0) dispatchAction, null, false, null, null, ReaderHelpers.lambda$15,
                                $composer, 196608, 30);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-179113193);
                        composerImpl.q(false);
                    }
                    // The external-link entry appears only when showExtra is set, and it is
                    // rebuilt when the context or the extra string changes.
                    if (this.showExtra) {
                        composerImpl.d0(-179055037);
                        boolean linkInvalid = composerImpl.changedInstance(context) | composerImpl.changed(extra);
                        Object linkAction = composerImpl.rememberedValue();
                        if (linkInvalid || linkAction == empty) {
                            linkAction = new ExternalLinkAction(context, extra, pagesState, 0);
                            composerImpl.updateRememberedValue(linkAction);
                        }
                        a1.h0_2.b((Function0) linkAction, null, false, null, null, ReaderHelpers.lambda$16,
                                $composer, 196608, 30);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-178636041);
                        composerImpl.q(false);
                    }
                    // The reset entry is always shown and depends only on holder, though it also
                    // receives pagesState.
                    boolean resetInvalid = composerImpl.changed(holder);
                    Object resetAction = composerImpl.rememberedValue();
                    if (resetInvalid || resetAction == empty) {
                        resetAction = new ResetFlagAction(holder, pagesState, 3);
                        composerImpl.updateRememberedValue(resetAction);
                    }
                    a1.h0_2.b((Function0) resetAction, null, false, null, null, ReaderHelpers.lambda$17, $composer,
                            196608, 30);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
