/*
 * Opens the reader for one translation task that was captured when the handler was built. Unlike
 * the page-record handler, it reads no task list: both the page index and the completed image URL
 * come straight from that task and go, together with the captured scope, view model, context and
 * host, to ReaderHelpers.launchComicOpen.
 */
package app.history.ui;

import android.content.Context;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

/**
 * Click handler for a translation task in the translation list.
 *
 * <p>Takes the completed image URL of the task and opens the reader at the
 * task's page.
 */
public final class TranslateTaskResultAction implements Function0 {

    public final CoroutineScope scope;
    public final ComicTranslationHistoryViewModel style;
    public final Context context;
    public final String comicKey;
    public final ComicTranslateTaskResponseDto taskResponse;
    public final AppHomeState host;
    public final ReaderViewModel actions;

    public TranslateTaskResultAction(
            CoroutineScope scope,
            ComicTranslationHistoryViewModel style,
            Context context,
            String comicKey,
            ComicTranslateTaskResponseDto taskResponse,
            AppHomeState host,
            ReaderViewModel actions) {
        this.scope = scope;
        this.style = style;
        this.context = context;
        this.comicKey = comicKey;
        this.taskResponse = taskResponse;
        this.host = host;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        ComicTranslateTaskResponseDto taskResponse = this.taskResponse;
        // The page index is taken from the task, so the reader opens at the page stored on that
        // task.
        int pageIndex = taskResponse.getPageIndex();
        ReaderViewModel actions = this.actions;
        // Whatever getCompletedImageUrl returns, including null, is forwarded as is; this handler
        // does no check of its own.
        String imageUrl = TranslationHistoryScreens.getCompletedImageUrl(taskResponse);
        ReaderHelpers.launchComicOpen(scope, style, context, comicKey,
                pageIndex, host, actions, imageUrl);
        return Unit.INSTANCE;
    }
}
