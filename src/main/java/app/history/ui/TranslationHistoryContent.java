/*
 * Fills a LazyColumn in a fixed order. The header item is always added first, and
 * composableLambda6 is always added last. In between, the list section and its rows are added when
 * loading is true or fallbackItems is non-empty; otherwise composableLambda5 takes their place.
 * While loading, rows come from items through TranslateLambda, which also receives taskState.
 * Otherwise they come from fallbackItems through HistoryPageItemContent. For example, with loading
 * false and no fallback items only three entries are added; with three fallback items there are
 * six.
 */
package app.history.ui;

import android.content.Context;

import app.filebrowser.ComposeBlocks;
import app.bookmark2.ComicTranslationBookSummary;
import app.home.TranslateLambda;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reading.DispatchFunction;
import app.reading.ListGetCaller;

import java.text.SimpleDateFormat;
import java.util.List;

import k1.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * LazyColumn content of the translation history list.
 */
public final class TranslationHistoryContent implements Function1 {

    public final boolean loading;
    public final List fallbackItems;
    public final List items;
    public final ComicTranslationBookSummary header;
    public final String comicKey;
    public final boolean compact;
    public final ReaderViewModel actions;
    public final AppHomeState host;
    public final ComicTranslationHistoryViewModel style;
    public final SimpleDateFormat dateFormat;
    public final long firstTime;
    public final long lastTime;
    public final float scale;
    public final int pageCount;
    public final CoroutineScope scope;
    public final Context context;
    public final y0_2 taskState;

    public TranslationHistoryContent(
            boolean loading,
            List fallbackItems,
            List items,
            ComicTranslationBookSummary header,
            String comicKey,
            boolean compact,
            ReaderViewModel actions,
            AppHomeState host,
            ComicTranslationHistoryViewModel style,
            SimpleDateFormat dateFormat,
            long firstTime,
            long lastTime,
            float scale,
            int pageCount,
            CoroutineScope scope,
            Context context,
            y0_2 taskState) {
        this.loading = loading;
        this.fallbackItems = fallbackItems;
        this.items = items;
        this.header = header;
        this.comicKey = comicKey;
        this.compact = compact;
        this.actions = actions;
        this.host = host;
        this.style = style;
        this.dateFormat = dateFormat;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.scale = scale;
        this.pageCount = pageCount;
        this.scope = scope;
        this.context = context;
        this.taskState = taskState;
    }

    @Override
    public final Object invoke(Object obj) {
        g0.h_2 lazyScope = (g0.h_2) obj;
        // Throws if the scope passed by the LazyColumn builder is null, before any item is added.
        Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");

        // Header item, then either the empty message or the task/page list, then the footer item.
        TranslationHistoryHeaderItem headerItemFn = new TranslationHistoryHeaderItem(
                header, comicKey, compact, actions, host, style, dateFormat,
                firstTime, lastTime, scale, pageCount);
        g0.h_2.q(lazyScope, null,
                new u1.d_2(headerItemFn, -1465378650, true), 3);

        // When loading is true, items is listed even if it is empty, and fallbackItems is ignored
        // for the rows.
        if (loading || !fallbackItems.isEmpty()) {
            ComposeBlocks contentBlocksFn = new ComposeBlocks(
                    2, items, fallbackItems, loading);
            g0.h_2.q(lazyScope, null,
                    new u1.d_2(contentBlocksFn, -1709396406, true), 3);

            if (loading) {
                app.floatmath.TranslateLambda caseLambda =
                        new app.floatmath.TranslateLambda(12);
                // The count, key function and type function are all built from the same list, so
                // every index given to lazyScope.r lies inside that list. Keep the codes 12 with
                // 10 here and 13 with 11 below paired with their list.
                int size = items.size();
                DispatchFunction keyFunction = new DispatchFunction(caseLambda, items, 10);
                ListGetCaller typeFunction = new ListGetCaller(10, items);
                TranslateLambda contentLambda = new TranslateLambda(
                        items, comicKey, style, dateFormat, scope, context,
                        host, actions, taskState);
                lazyScope.r(size, keyFunction, typeFunction,
                        new u1.d_2(contentLambda, 802480018, true));
            } else {
                app.floatmath.TranslateLambda caseLambda =
                        new app.floatmath.TranslateLambda(13);
                int size = fallbackItems.size();
                DispatchFunction keyFunction = new DispatchFunction(caseLambda, fallbackItems, 11);
                ListGetCaller typeFunction = new ListGetCaller(11, fallbackItems);
                // Unlike TranslateLambda, this row content gets no taskState, so fallback rows
                // cannot look up the task list.
                HistoryPageItemContent taskContent = new HistoryPageItemContent(
                        fallbackItems, comicKey, style, dateFormat,
                        scope, context, host, actions);
                lazyScope.r(size, keyFunction, typeFunction,
                        new u1.d_2(taskContent, 802480018, true));
            }
        } else {
            g0.h_2.q(lazyScope, null,
                    ReaderHelpers.composableLambda5, 3);
        }

        // Added on every path, so the footer follows whichever section was built above.
        g0.h_2.q(lazyScope, null,
                ReaderHelpers.composableLambda6, 3);

        return Unit.INSTANCE;
    }
}
