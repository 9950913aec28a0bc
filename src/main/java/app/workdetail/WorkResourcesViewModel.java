/*
 * View model that keeps its repository and a mutable state flow seeded with TileBitmap.INSTANCE.
 * state wraps that same flow for read-only exposure, while stateFlow stays the writable handle.
 */
package app.workdetail;

import androidx.lifecycle.ViewModel;
import app.flow.MutableStateFlow;
import app.flow.ReadOnlyStateFlow;
import app.flow.StateFlowFactory;
import app.internal.Intrinsics;

public final class WorkResourcesViewModel extends ViewModel {
    public final ReadOnlyStateFlow state;
    public final WorkDetailRepository repository;
    public final MutableStateFlow stateFlow;

    public WorkResourcesViewModel(WorkDetailRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        MutableStateFlow mutableState = StateFlowFactory.mutableStateFlow(TileBitmap.INSTANCE);
        this.stateFlow = mutableState;
        this.state = new ReadOnlyStateFlow(mutableState);
    }
}
