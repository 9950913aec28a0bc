/*
 * Zero-argument callback whose behavior is fixed by kind, with three untyped slots that each
 * branch casts to its own types. Kind 0 sets one state to FALSE and stores a string in another.
 * Kind 1 records a detail hint in the shared ComicCacheHolder.cache and passes an encoded route to
 * a0_2.c. Kinds 2 and 3 hand a new task object to b0_2.v. Any other kind forwards a bookmark's
 * page index to a callback and then runs a second action.
 */
package app.ui.compose;

import android.util.Base64;

import androidx.lifecycle.ViewModelKt;

import app.archive.SuspendTask;

import app.bookmark2.ComicTranslationBookSummary;

import app.history.ui.ComicCacheHolder;
import app.history.ui.ComicTranslationDetailNavHint;
import app.history.ui.ComicTranslationHistoryViewModel;

import app.home2.AppHomeState;

import app.tasks.AppCoroutineTask;

import app.work.WorkCatalogFavoriteItem;
import app.work.WorkCatalogFavoritesViewModel;

import j6.a0_2;

import java.util.concurrent.ConcurrentHashMap;

import k1.y0_2;

import net.fenriria.app.database.PageBookmarkEntity;

import uj.b0_2;
import uj.y_2;

public final class ActionRunner implements ij.a_2 {
    public final int kind;
    public final Object payload;
    public final Object flag;
    public final Object holder;

    /**
     * General constructor. Its argument order (payload, flag, holder, kind) differs from the field
     * order, so a caller must put each object in the slot that its kind's branch casts.
     */
    public ActionRunner(Object payload, Object flag, Object holder, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ui.q unit = ui.q.a;
        Object holder = this.holder;
        Object flag = this.flag;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((y0_2) flag).setValue(Boolean.FALSE);
                ((y0_2) holder).setValue((String) payload);
                return unit;
            case 1: {
                ConcurrentHashMap cache = ComicCacheHolder.cache;
                ComicTranslationBookSummary summary = (ComicTranslationBookSummary) payload;
                // isHubSingle is true only when the number held in flag is exactly 1; for example,
                // 0 or 2 gives false.
                boolean isHubSingle = ((Number) ((y0_2) flag).getValue()).intValue() == 1;
                jj.l_2.e(summary, "summary");
                String comicKey = summary.comicKey;
                // The hint is stored under the raw key, while the route below carries only the
                // encoded form. A later call for the same comic replaces the earlier entry.
                ComicCacheHolder.cache.put(comicKey, new ComicTranslationDetailNavHint(summary, isHubSingle));
                a0_2 navController = ((AppHomeState) holder).navController;
                jj.l_2.e(comicKey, "comicKey");
                // the route carries the comic key as URL-safe Base64 without padding or line breaks
                byte[] bytes = comicKey.getBytes(sj.a_2.a);
                jj.l_2.d(bytes, "getBytes(...)");
                String encodedKey = Base64.encodeToString(bytes, 11);
                jj.l_2.d(encodedKey, "encodeToString(...)");
                a0_2.c(navController, "comic_translation_detail/".concat(encodedKey));
                return unit;
            }
            case 2: {
                b0_2.v((y_2) payload, null,
                        new SuspendTask((ComicTranslationHistoryViewModel) flag, (ComicTranslationBookSummary) holder, null, 5), 3);
                return unit;
            }
            case 3: {
                WorkCatalogFavoritesViewModel viewModel = (WorkCatalogFavoritesViewModel) payload;
                AppHomeState appHomeState = (AppHomeState) flag;
                WorkCatalogFavoriteItem item = (WorkCatalogFavoriteItem) holder;
                // workId and lastBookUrl are read from the item when the callback runs, not when
                // it is built.
                String workId = item.workId;
                String lastBookUrl = item.lastBookUrl;
                jj.l_2.e(appHomeState, "appHomeState");
                jj.l_2.e(workId, "workId");
                // The task is passed to b0_2.v together with the view model's viewModelScope,
                // using the same null and 3 arguments as kind 2.
                b0_2.v(ViewModelKt.getViewModelScope(viewModel), null,
                        new AppCoroutineTask(workId, lastBookUrl, viewModel, appHomeState, null, 9), 3);
                return unit;
            }
            default: {
                ((ij.c_2) payload).invoke(((PageBookmarkEntity) flag).pageIndex);
                ((ij.a_2) holder).invoke();
                return unit;
            }
        }
    }

    /**
     * Kind-1 constructor. It takes holder before flag, the reverse of the general constructor, so
     * flag must be the numeric state and holder the AppHomeState.
     */
    public ActionRunner(ComicTranslationBookSummary payload, AppHomeState holder, y0_2 flag) {
        this.kind = 1;
        this.payload = payload;
        this.holder = holder;
        this.flag = flag;
    }
}
