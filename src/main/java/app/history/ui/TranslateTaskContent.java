/*
 * Draws one row of an indexed task list. d receives a scope, an index, a composer and change
 * flags, and takes the ComicTranslateTaskResponseDto at that index from tasks. It then hands that
 * task to TranslationHistoryScreens.drawTaskRow. The row's click handler is a
 * TranslateTaskResultAction kept in the composer's slot, rebuilt only when an input reports a
 * change or the slot is still empty.
 */
package app.history.ui;

import android.content.Context;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import java.text.SimpleDateFormat;
import java.util.List;

import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

public final class TranslateTaskContent implements ij.g_2 {

    public final ComicTranslationHistoryViewModel navigator;
    public final String comicKey;
    public final List tasks;
    public final Context context;
    public final ReaderViewModel onAction;
    public final uj.y_2 translateState;
    public final SimpleDateFormat dateFormat;
    public final AppHomeState settings;

    public TranslateTaskContent(List list, String string,
            ComicTranslationHistoryViewModel comicTranslationHistoryViewModel,
            SimpleDateFormat simpleDateFormat,
            uj.y_2 coroutineScope,
            Context context,
            AppHomeState homeState,
            ReaderViewModel readerViewModel) {
        tasks = list;
        comicKey = string;
        navigator = comicTranslationHistoryViewModel;
        dateFormat = simpleDateFormat;
        translateState = coroutineScope;
        this.context = context;
        settings = homeState;
        onAction = readerViewModel;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        g0.c_2 scope = (g0.c_2) obj;
        int index = ((Number) obj2).intValue();
        k1.k composer = (k1.k) obj3;
        int flags = ((Number) obj4).intValue();
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        ComicTranslateTaskResponseDto task;
        ij.a_2 onTaskClick;
        // Flag bits are filled in only when the caller left them unset: 4 or 2 from
        // composerImpl.g(scope), then 32 or 16 from composerImpl.e(index).
        if ((flags & 6) == 0) {
            flags |= composerImpl.g(scope) ? 4 : 2;
        }

        if ((flags & 48) == 0) {
            flags |= composerImpl.e(index) ? 32 : 16;
        }

        // If the caller's flags hold bit 128 and the checks above added 2 and 16, then flags & 147
        // is 146 and U receives false; without bit 128 the value is 18 and U receives true.
        if (composerImpl.U(flags & 1, (flags & 147) != 146)) {
            task = (ComicTranslateTaskResponseDto) tasks.get(index);
            composerImpl.d0(-591708923);
            // Bitwise | rather than || makes all seven change checks run on every pass, whatever
            // the earlier ones return.
            boolean changed = composerImpl.i(translateState) | composerImpl.i(navigator) |
                    composerImpl.i(context);
            boolean anyChanged = changed | composerImpl.g(comicKey) |
                    composerImpl.g(task) | composerImpl.g(settings);
            anyChanged |= composerImpl.i(onAction);
            Object remembered = composerImpl.R();
            // k1.j.a marks an empty slot, so the first pass always builds the action; later passes
            // reuse the stored one unless an input changed.
            if (anyChanged || remembered == k1.j.a) {
                remembered = new TranslateTaskResultAction(this.translateState, this.navigator,
                        this.context, this.comicKey, task, this.settings, this.onAction);
                composerImpl.o0(remembered);
            }

            onTaskClick = (ij.a_2) remembered;
            TranslationHistoryScreens.drawTaskRow(this.comicKey, this.navigator, task,
                    this.dateFormat, onTaskClick, composer, 0);
            composerImpl.q(false);
        } else {
            composerImpl.X();
        }

        return ui.q.a;
    }
}
