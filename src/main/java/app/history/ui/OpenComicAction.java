/*
 * Wraps one request to open a comic from the history screen as a no-argument Kotlin function. The
 * constructor captures the scope, both view models, the context, the comic key, the page index and
 * the extra key, and each invoke hands them on unchanged to ReaderHelpers.launchComicOpen.
 */
package app.history.ui;

import android.content.Context;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class OpenComicAction implements Function0 {
    public final CoroutineScope scope;
    public final ComicTranslationHistoryViewModel historyVm;
    public final Context context;
    public final String comicKey;
    public final int pageIndex;
    public final AppHomeState appHomeState;
    public final ReaderViewModel appViewModel;
    public final String extraKey;

    public OpenComicAction(
            CoroutineScope scope,
            ComicTranslationHistoryViewModel historyVm,
            Context context,
            String comicKey,
            int pageIndex,
            AppHomeState appHomeState,
            ReaderViewModel appViewModel,
            String extraKey) {
        this.scope = scope;
        this.historyVm = historyVm;
        this.context = context;
        this.comicKey = comicKey;
        this.pageIndex = pageIndex;
        this.appHomeState = appHomeState;
        this.appViewModel = appViewModel;
        this.extraKey = extraKey;
    }

    @Override
    public final Object invoke() {
        // Every captured field is forwarded in the order launchComicOpen declares, and extraKey
        // may be null there because that method does not null-check it. The call's result is not
        // kept, so invoke always answers with Kotlin's Unit.
        ReaderHelpers.launchComicOpen(
            this.scope,
            this.historyVm,
            this.context,
            this.comicKey,
            this.pageIndex,
            this.appHomeState,
            this.appViewModel,
            this.extraKey
        );
        return Unit.INSTANCE;
    }
}
