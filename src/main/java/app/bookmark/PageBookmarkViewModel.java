/*
 * Owns the page bookmark screen state: a mutable state flow seeded with a loading, empty,
 * unfiltered snapshot sorted by RecentCreated, handed to observers through a read-only wrapper.
 * refresh launches a SuspendTask on the view model scope, so its work is cancelled when the view
 * model is cleared.
 */
package app.bookmark;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.archive.SuspendTask;

import app.bookmark2.PageBookmarkRepository;

import app.concurrent.CoroutineBuilders;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.fenriria.app.database.AppDatabase;

public final class PageBookmarkViewModel extends ViewModel {

    public static final Set<String> sourceTypes = ArraysKt.toSet(new String[]{"content", "file", "local"});

    public final AppDatabase database;

    public final PageBookmarkRepository pageBookmarkStore;

    public final MutableStateFlow<PageBookmarkListUiState> uiState;

    /**
     * Wraps the same flow read-only, so observers see every value set on uiState but cannot set
     * one themselves.
     */
    public final ReadonlyStateFlow<PageBookmarkListUiState> uiStateFlow;

    public PageBookmarkViewModel(AppDatabase appDatabase, PageBookmarkRepository pageBookmarkStore) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(pageBookmarkStore, "pageBookmarkStore");
        this.database = appDatabase;
        this.pageBookmarkStore = pageBookmarkStore;
        MutableStateFlow<PageBookmarkListUiState> state = StateFlowKt.MutableStateFlow(new PageBookmarkListUiState(true, EmptyList.INSTANCE, "", OpenTarget.All, SortOrder.RecentCreated));
        this.uiState = state;
        this.uiStateFlow = new ReadonlyStateFlow(state);
    }

    public final void refresh() {
        // Each call launches a separate coroutine in the view model scope.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new SuspendTask(this, null, 15), 3);
    }
}
