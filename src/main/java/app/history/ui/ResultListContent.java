/*
 * Draws one full-width button whose click opens an item through an OpenComicAction, but only while
 * at least one of two observed lists is non-empty. The eight values captured at construction feed
 * the action, and the two y0_2 states only decide whether anything is drawn. The action is stored
 * in the composer and rebuilt only when one of those eight inputs reports a change.
 */
package app.history.ui;

import app.ui.a1_2;
import app.ui.d1;
import app.ui.p0_2;
import app.ui.z0_2;
import android.content.Context;
import app.insets.h2_2;
import app.insets.x1_2;
import app.home2.AppHomeState;
import java.util.List;
import k1.y0_2;
import app.inject.ReaderViewModel;

public final class ResultListContent implements ij.e_2 {
    public final uj.y_2 state;
    public final ComicTranslationHistoryViewModel navigator;
    public final Context context;
    public final String title;
    public final int count;
    public final AppHomeState filter;
    public final ReaderViewModel listener;
    public final String tag;
    /**
     * Read and cast to List on every pass, together with suggestions; the button is hidden only
     * when both are empty at the same time.
     */
    public final y0_2 items;
    public final y0_2 suggestions;

    public ResultListContent(uj.y_2 coroutineScope, ComicTranslationHistoryViewModel comicTranslationHistoryViewModel, Context context, String string, int n2, AppHomeState appHomeState, ReaderViewModel readerViewModel, String string2, y0_2 mutableState, y0_2 mutableState2) {
        this.state = coroutineScope;
        this.navigator = comicTranslationHistoryViewModel;
        this.context = context;
        this.title = string;
        this.count = n2;
        this.filter = appHomeState;
        this.listener = readerViewModel;
        this.tag = string2;
        this.items = mutableState;
        this.suggestions = mutableState2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k1.k composer = (k1.k) object;
        int changed = (Integer) object2;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // Nothing is drawn while both lists are empty.
            if (((List) items.getValue()).isEmpty() && ((List) suggestions.getValue()).isEmpty()) {
                // The two branches open groups with different keys, and each group is closed by
                // its own q(false).
                composerImpl.d0(1083832169);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1082122550);
                uj.y_2 coroutineScope = state;
                // ORs together eight checks: i for object references, g for the strings and
                // AppHomeState, and e for the int. A change in any one of them forces a new
                // action.
                boolean inputsChanged = composerImpl.i(coroutineScope);
                ComicTranslationHistoryViewModel comicTranslationHistoryViewModel = navigator;
                inputsChanged |= composerImpl.i(comicTranslationHistoryViewModel);
                Context context = this.context;
                inputsChanged |= composerImpl.i(context);
                String string = title;
                inputsChanged |= composerImpl.g(string);
                int n4 = count;
                inputsChanged |= composerImpl.e(n4);
                AppHomeState appHomeState = filter;
                inputsChanged |= composerImpl.g(appHomeState);
                ReaderViewModel readerViewModel = listener;
                inputsChanged |= composerImpl.i(readerViewModel);
                String string2 = tag;
                inputsChanged |= composerImpl.g(string2);
                // Remembered click action, rebuilt whenever one of its inputs changes.
                Object object3 = net.fenriria.app.R();
                if (inputsChanged || object3 == k1.j.a) {
                    object3 = new OpenComicAction(coroutineScope, comicTranslationHistoryViewModel, context, string, n4, appHomeState, readerViewModel, string2);
                    // Stores the new action so that later passes reuse it until an input changes
                    // again.
                    composerImpl.o0(object3);
                }
                ij.a_2 onClick = (ij.a_2) object3;
                a2.p_2 modifier = e0.c_2.B(e0.c_2.v(h2_2.d(a2.m_2.a, 1.0f)), 16, 10);
                n0.e_2 shape = n0.f_2.a(12);
                x1_2 buttonDefaults = p0_2.a;
                // The button colors come from the scheme's g() color, and its content is the
                // shared HistoryComposableSingletons.buttonContent.
                d1.c(onClick, modifier, false, null, shape, null, p0_2.a(((z0_2) composerImpl.k(a1_2.a)).g(), 0L, 0L, 0L, composerImpl, 0, 14), null,
                        HistoryComposableSingletons.buttonContent, composerImpl, 805306368, 348);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
