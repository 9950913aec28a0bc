/*
 * Owns the reading record screen state: a mutable state flow of ReadingRecordUiState, exposed
 * read-only through state and updated by methods such as hideClearConfirm. Construction seeds a
 * loading state and launches a task on the view model's scope.
 */
package app.reading;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.concurrent.Tasks;
import app.reading2.ReadingStatsRepository;
import app.state.MutableStateFlow;
import app.state.ReadOnlyStateFlow;
import app.state.StateFlowFactory;
import app.tasks.SuspendTaskContinuation;

import net.fenriria.app.auth.hub.ReadingCloudDeviceIdStore;
import net.fenriria.app.auth.hub.ReadingDailyStatsHubSync;
import net.fenriria.app.auth.hub.ReadingProgressHubSync;
import net.fenriria.app.database.AppDatabase;

public final class ReadingRecordViewModel extends ViewModel {
    public final AppDatabase appDatabase;
    public final ReadingCloudDeviceIdStore deviceIdStore;
    public final ReadingDailyStatsHubSync readingDailyStatsHubSync;
    public final ReadingProgressHubSync readingProgressHubSync;
    public final ReadingStatsRepository repository;
    public final ReadOnlyStateFlow state;
    public final MutableStateFlow uiState;

    public ReadingRecordViewModel(ReadingStatsRepository repository, ReadingProgressHubSync readingProgressHubSync, ReadingDailyStatsHubSync readingDailyStatsHubSync, ReadingCloudDeviceIdStore deviceIdStore, AppDatabase appDatabase) {
        this.repository = repository;
        this.readingProgressHubSync = readingProgressHubSync;
        this.readingDailyStatsHubSync = readingDailyStatsHubSync;
        this.deviceIdStore = deviceIdStore;
        this.appDatabase = appDatabase;
        // Mask 63 yields loading true, no overview, an empty recent list and every flag false.
        // Both flow fields are set before the launch, so the task, which is given this, finds them
        // assigned.
        MutableStateFlow mutableStateFlow = StateFlowFactory.MutableStateFlow(new ReadingRecordUiState(null, null, false, false, 63));
        this.uiState = mutableStateFlow;
        this.state = new ReadOnlyStateFlow(mutableStateFlow);
        Tasks.launch(ViewModelKt.getViewModelScope(this), null, new SuspendTaskContinuation(this, null, 7), 3);
    }

    public final void hideClearConfirm() {
        MutableStateFlow mutableStateFlow = this.uiState;
        // Mask 55 keeps loading, cloudSyncing and the other fields, and replaces only
        // clearConfirmVisible, with false.
        ReadingRecordUiState hidden = ReadingRecordUiState.copy((ReadingRecordUiState) mutableStateFlow.getValue(), false, 55);
        mutableStateFlow.updateState(null, hidden);
    }
}
