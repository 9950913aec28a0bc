/*
 * Callback that, when invoked, launches a WorkDetailInitCoroutine in the given scope. The
 * coroutine receives the repository, context, view models, the work's four strings and the
 * loading, error, success and visible holders. This class keeps no logic of its own beyond
 * forwarding these values.
 */
package app.workdetail;

import android.content.Context;

import app.archive.StorageViewModel;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import reader.ReaderViewModel;

public final class LaunchAction implements ij.a_2 {
    public final String title;
    public final String bookId;
    public final String source;
    public final String tag;
    public final k1.y0_2 loadingState;
    public final k1.y0_2 errorState;
    public final k1.y0_2 successState;
    public final k1.y0_2 visibleState;
    public final int actionId;
    public final uj.y_2 scope;
    public final WorkDetailViewModel2 repo;
    public final Context context;
    public final inject.ReaderViewModel api;
    public final StorageViewModel cache;
    public final RemoteLibraryViewModel settings;
    public final ReaderViewModel host;
    public final AppHomeState tracker;

    /**
     * The strings map as str to bookId, str2 to title, str3 to source and str4 to tag. The
     * coroutine receives them in the order bookId, title, source, tag, so swapping arguments here
     * silently changes which value it sees.
     */
    public LaunchAction(uj.y_2 coroutineScope, WorkDetailViewModel2 workDetailViewModel2, Context context, inject.ReaderViewModel readerViewModel, StorageViewModel storageViewModel, RemoteLibraryViewModel remoteLibraryViewModel, ReaderViewModel readerViewModel2, AppHomeState appHomeState, String str, String str2, String str3, String str4, k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3, k1.y0_2 mutableState4, int i) {
        this.actionId = i;
        this.scope = coroutineScope;
        this.repo = workDetailViewModel2;
        this.context = context;
        this.api = readerViewModel;
        this.cache = storageViewModel;
        this.settings = remoteLibraryViewModel;
        this.host = readerViewModel2;
        this.tracker = appHomeState;
        this.bookId = str;
        this.title = str2;
        this.source = str3;
        this.tag = str4;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.successState = mutableState3;
        this.visibleState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same coroutine, so every actionId leads to the same launch.
        switch (this.actionId) {
            case 0:
                // A fresh coroutine object is made on each invoke. Its last constructor argument
                // is null, and uj.b0_2.v is called with the scope, null, the coroutine and 3.
                uj.b0_2.v(this.scope, null, new WorkDetailInitCoroutine(this.repo, this.scope, this.context, this.api, this.cache, this.settings, this.host, this.tracker, this.bookId, this.title, this.source, this.tag, this.loadingState, this.errorState, this.successState, this.visibleState, null), 3);
                break;
            default:
                uj.b0_2.v(this.scope, null, new WorkDetailInitCoroutine(this.repo, this.scope, this.context, this.api, this.cache, this.settings, this.host, this.tracker, this.bookId, this.title, this.source, this.tag, this.loadingState, this.errorState, this.successState, this.visibleState, null), 3);
                break;
        }
        return ui.q.a;
    }
}
