/*
 * Opens the reader for one stored page record. On each click it reads the task list held by
 * taskState at that moment, looks for a task that matches the record, and takes that task's
 * completed image URL if a task is found. It then passes the record's page index, the URL or null,
 * and the captured scope, view model, context and host to ReaderHelpers.launchComicOpen.
 */
package app.history.ui;

import android.content.Context;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import java.util.List;

import k1.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

/**
 * Click handler for a page record in the translation list.
 *
 * <p>Looks up the matching task for the record in the current task list,
 * takes its completed image URL if there is one, and opens the reader at
 * the record's page.
 */
public final class TranslatePageResultAction implements Function0 {

    public final CoroutineScope scope;
    public final ComicTranslationHistoryViewModel style;
    public final Context context;
    public final String comicKey;
    public final ComicTranslationPageRecord pageRecord;
    public final AppHomeState host;
    public final ReaderViewModel actions;
    /**
     * Read through getValue() on every invocation and cast to List, so each click uses the task
     * list current at that moment rather than the one present when this handler was built.
     */
    public final y0_2 taskState;

    public TranslatePageResultAction(
            CoroutineScope scope,
            ComicTranslationHistoryViewModel style,
            Context context,
            String comicKey,
            ComicTranslationPageRecord pageRecord,
            AppHomeState host,
            ReaderViewModel actions,
            y0_2 taskState) {
        this.scope = scope;
        this.style = style;
        this.context = context;
        this.comicKey = comicKey;
        this.pageRecord = pageRecord;
        this.host = host;
        this.actions = actions;
        this.taskState = taskState;
    }

    @Override
    public final Object invoke() {
        ComicTranslationPageRecord pageRecord = this.pageRecord;
        // The page comes from the record itself, never from the matched task, so the reader opens
        // at the record's page even if no task matches.
        int pageIndex = pageRecord.pageIndex;
        List tasks = (List) taskState.getValue();
        ComicTranslateTaskResponseDto matchingTask = TranslationHistoryScreens.findMatchingTask(pageRecord, tasks);
        // imageUrl stays null when findMatchingTask returns null, and that null is passed on
        // unchanged to launchComicOpen.
        String imageUrl = null;
        if (matchingTask != null) {
            imageUrl = TranslationHistoryScreens.getCompletedImageUrl(matchingTask);
        }
        ReaderHelpers.launchComicOpen(scope, style, context, comicKey,
                pageIndex, host, actions, imageUrl);
        return Unit.INSTANCE;
    }
}
