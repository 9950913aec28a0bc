/*
 * ViewModel that keeps the work-detail repository and a UI state flow. The flow starts at
 * WorkDetailInitialState and is also exposed through a read-only wrapper.
 */
package app.workdetail;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WorkDetailViewModel extends ViewModel {
    public final WorkDetailRepository repository;
    public final MutableStateFlow uiState;
    public final ReadonlyStateFlow uiStateFlow;

    public WorkDetailViewModel(WorkDetailRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        MutableStateFlow c = StateFlowKt.MutableStateFlow(WorkDetailInitialState.INSTANCE);
        this.uiState = c;
        // The wrapper shares the same flow, so observers see every value set on uiState.
        this.uiStateFlow = new ReadonlyStateFlow(c);
    }
}
