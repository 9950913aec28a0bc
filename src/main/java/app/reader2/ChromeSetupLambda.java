/*
 * Builds the reader's operations backdrop from captured reader state each time invoke runs. It
 * first works out which page indexes are on screen. It then scans the chapterMap translation
 * states for those pages twice: once to decide whether the translate entry is offered, and once to
 * learn whether any visible page shows its translation. Menu entries come from boolean state
 * values, and a ReaderOperationHandler is kept across passes unless one of its checked inputs
 * reports a change. Everything is then handed to ReaderSettingsKt.OperationsBackdrop.
 */
package app.reader2;

import android.content.Context;

import app.home2.AppHomeState;
import app.inject.ReaderNavigator;
import app.reader3.BrightnessOperation;
import app.reader3.ChangeSpreadOperation;
import app.reader3.EpubFontOption;
import app.reader3.PagerSource;
import app.reader3.PreviewAction;
import app.reader3.ReaderSettingsKt;
import app.reader3.ReadingModeOption;
import app.reader3.TocAction;
import app.reader3.TranslateOption;
import app.translate.CachingState;
import app.translate.ReaderTranslatePageState;
import app.translate.RunningState;
import app.translate.TranslateIdle;
import app.translate.TranslateState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChromeSetupLambda implements ij.e_2 {
    public final k1.o2_2 flag;
    public final Context context;
    public final k1.y0_2 translated;
    public final AppHomeState repository;
    public final PagerSource readerState;
    public final boolean showTitle;
    public final uf.a_2 pageAction;
    public final k1.y0_2 highlighted;
    public final k1.y0_2 chapterNumbers;
    public final k1.y0_2 pageStates;
    public final ReaderNavigator navigator;
    /**
     * At 0 or below, the visible pages fall back to the current page alone, even when
     * showPageNumbers is set.
     */
    public final int pageCount;
    public final k1.y0_2 scrolled;
    public final k1.y0_2 annotated;
    /**
     * Maps page index to ReaderTranslatePageState; a page with no entry counts as having no
     * translation in both scans.
     */
    public final k1.o2_2 chapterMap;
    public final k0.c0_2 fontState;
    public final ij.a_2 onToggleChrome;
    /**
     * Passed to pageIndexesFor and, together with showPageNumbers, gates the change-spread entry.
     */
    public final boolean hasNext;
    public final ReaderViewModel viewModel;
    public final boolean showProgress;
    public final k1.y0_2 bookmarked;
    public final boolean showPageNumbers;

    public ChromeSetupLambda(PagerSource pagerState, AppHomeState repository, k1.y0_2 chapterNumbers, uf.a_2 pageAction, boolean showPageNumbers, boolean showTitle, boolean showProgress, Context context, ReaderViewModel viewModel, ReaderNavigator navigator, k1.y0_2 pageStates, ij.a_2 onToggleChrome, int pageCount, k0.b_2 fontState, boolean hasNext, k1.y0_2 chapterMap, k1.y0_2 bookmarked, k1.y0_2 highlighted, k1.y0_2 annotated, k1.y0_2 translated, k1.y0_2 scrolled, k1.y0_2 flag) {
        this.readerState = pagerState;
        this.repository = repository;
        this.chapterNumbers = chapterNumbers;
        this.pageAction = pageAction;
        this.showPageNumbers = showPageNumbers;
        this.showTitle = showTitle;
        this.showProgress = showProgress;
        this.context = context;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.pageStates = pageStates;
        this.onToggleChrome = onToggleChrome;
        this.pageCount = pageCount;
        this.fontState = fontState;
        this.hasNext = hasNext;
        this.chapterMap = chapterMap;
        this.bookmarked = bookmarked;
        this.highlighted = highlighted;
        this.annotated = annotated;
        this.translated = translated;
        this.scrolled = scrolled;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        k1.k composerInt = (k1.k) composer;
        int i = (Integer) changedInt;
        // The second argument to U is false only when the low two bits equal 2, so i = 2 gives
        // false while i = 0 or 3 gives true. The backdrop is built only when U returns true;
        // otherwise X is called.
        boolean shouldRun = (i & 3) != 2;
        int i2 = i & 1;
        k1.h0_2 composer2 = (k1.h0_2) composerInt;
        if (composer2.U(i2, shouldRun)) {
            PagerSource pagerSource = readerState;
            boolean showPageNumbers = this.showPageNumbers;
            k1.y0_2 state = pageStates;
            int pageCount = this.pageCount;
            k0.c0_2 prefetcher = fontState;
            boolean hasNext = this.hasNext;
            List listAsIndexList;
            // With page numbers shown and a positive count, the indexes come from pageIndexesFor
            // using g() read from fontState, the reading direction and hasNext. Otherwise uh.g_2.y
            // builds the list from the current page; showPageNumbers true with pageCount 0 takes
            // that branch.
            if (showPageNumbers && pageCount > 0) {
                listAsIndexList = ReaderAiHdUtils.pageIndexesFor(((k1.f1_2) prefetcher.d.c).g(), pageCount, ((ReadingSettings) state.getValue()).direction, hasNext);
            } else {
                listAsIndexList = uh.g_2.y(pagerSource.getCurrentPage());
            }
            k1.o2_2 captcha = chapterMap;
            // True when any visible page has a translation idle, running or cached.
            boolean pageSelected = false;
            // An empty list skips the scan, so the flag stays false, and the first match ends the
            // loop. A null map entry, or an overlay of any other TranslateState, does not count.
            if (!listAsIndexList.isEmpty()) {
                Iterator containerState = listAsIndexList.iterator();
                while (containerState.hasNext()) {
                    int index = ((Number) containerState.next()).intValue();
                    ReaderTranslatePageState pageState = (ReaderTranslatePageState) ((Map) captcha.getValue()).get(index);
                    if (pageState != null) {
                        TranslateState overlay = pageState.overlay;
                        if (jj.l_2.a(overlay, TranslateIdle.INSTANCE) || (overlay instanceof RunningState) || (overlay instanceof CachingState)) {
                            pageSelected = true;
                            break;
                        }
                    }
                }
            }
            // Entries are added in a fixed sequence, each behind its own value: brightness, EPUB
            // font, table of contents, translate, preview, reading mode, change spread. With only
            // bookmarked and annotated true, the sequence is brightness then TOC. The result then
            // goes through vh.c_2.e.
            final wi.g_2 menuItems = new wi.g_2();
            if ((Boolean) bookmarked.getValue()) {
                menuItems.add(BrightnessOperation.INSTANCE);
            }
            if ((Boolean) highlighted.getValue()) {
                menuItems.add(EpubFontOption.EPUB_FONT);
            }
            if ((Boolean) annotated.getValue()) {
                menuItems.add(TocAction.TOC);
            }
            if (pageSelected) {
                menuItems.add(TranslateOption.TRANSLATE);
            }
            if ((Boolean) translated.getValue()) {
                menuItems.add(PreviewAction.PREVIEW);
            }
            if ((Boolean) scrolled.getValue()) {
                menuItems.add(ReadingModeOption.READING_MODE);
            }
            // pageCount is not consulted here, so change spread can be offered even when pageCount
            // is 0.
            if (showPageNumbers && hasNext) {
                menuItems.add(ChangeSpreadOperation.INSTANCE);
            }
            wi.g_2 items = vh.c_2.e(menuItems);
            List pageIndex;
            // Same inputs as the first index computation; keep both in step, or the two scans may
            // look at different pages.
            if (showPageNumbers && pageCount > 0) {
                pageIndex = ReaderAiHdUtils.pageIndexesFor(
                        ((k1.f1_2) prefetcher.d.c).g(),
                        pageCount,
                        ((ReadingSettings) state.getValue()).direction,
                        hasNext);
            } else {
                pageIndex = uh.g_2.y(pagerSource.getCurrentPage());
            }
            // True when any visible page currently shows its translation.
            boolean pageSelected2 = false;
            if (!pageIndex.isEmpty()) {
                Iterator readerState2 = pageIndex.iterator();
                while (readerState2.hasNext()) {
                    int index = ((Number) readerState2.next()).intValue();
                    ReaderTranslatePageState pageState2 = (ReaderTranslatePageState) ((Map) captcha.getValue()).get(index);
                    // Unlike the first scan, only showingTranslated matters here and the overlay
                    // state is ignored.
                    if (pageState2 != null && pageState2.showingTranslated) {
                        pageSelected2 = true;
                        break;
                    }
                }
            }
            boolean contains = (Boolean) flag.getValue();
            boolean showTitle = this.showTitle;
            // The first flag is true only when page numbers are shown and the title is not;
            // showPageNumbers true with showTitle true gives false, showProgress, true.
            ArrayList menuItemsList = ReaderSettingsKt.buildReadingMenuItems(showPageNumbers && !showTitle, showProgress, showTitle);
            Context context = this.context;
            // The checks are joined with | rather than ||, so every i and g call is made on every
            // pass, even after one has reported a change.
            boolean changedInstance = composer2.i(context);
            ReaderViewModel reader = viewModel;
            boolean changed = changedInstance | composer2.i(reader);
            ReaderNavigator navigator = this.navigator;
            boolean changed2 = changed | composer2.i(navigator) | composer2.g(state) | composer2.g(pagerSource);
            ij.a_2 onToggleChrome = this.onToggleChrome;
            boolean changedFunction = changed2 | composer2.g(onToggleChrome);
            Object content5 = composer2.R();
            // A new handler is built and stored with o0 when any check reports a change or R
            // returns k1.j.a; otherwise the object R returned is reused. The five boolean state
            // holders handed to the handler are not among the checked inputs.
            if (changedFunction || content5 == k1.j.a) {
                ReaderOperationHandler handler = new ReaderOperationHandler(context, bookmarked, translated, scrolled, annotated, highlighted, reader, navigator, pagerSource, onToggleChrome, state);
                composer2.o0(handler);
                content5 = handler;
            }
            ij.c_2 content6 = (ij.c_2) content5;
            // Gets the filtered entries, the flag value, whether a visible page shows its
            // translation, the reading menu list and the handler, with 48 as the last argument.
            ReaderSettingsKt.OperationsBackdrop(repository, chapterNumbers, pageAction, items, contains, pageSelected2, showPageNumbers, menuItemsList, content6, composerInt, 48);
        } else {
            composer2.X();
        }
        // Both paths return ui.q.a.
        return ui.q.a;
    }
}
