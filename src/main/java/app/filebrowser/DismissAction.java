/*
 * Zero-argument callback whose action code decides how the loading flag and the SyncViewModel are
 * reset when it is invoked. Code 0 clears the flag through ShelfScreen.setFlag and resets remote
 * jobs. Code 1 sets the flag to FALSE, clears the pending action, resets state and puts IdleState
 * into the UI state. Any other code sets the flag to FALSE, starts a sync, then resets remote
 * jobs.
 */
package app.filebrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sync.IdleState;
import sync.SyncViewModel;

public final class DismissAction implements Function0 {
    public final int action;
    public final SyncViewModel viewModel;
    public final k1.y0_2 loadingState;

    public DismissAction(int i, k1.y0_2 mutableState, SyncViewModel syncViewModel) {
        this.action = i;
        this.viewModel = syncViewModel;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ShelfScreen.setFlag(this.loadingState, false);
                this.viewModel.resetRemoteJobs();
                break;
            case 1: {
                this.loadingState.setValue(Boolean.FALSE);
                SyncViewModel viewModel = this.viewModel;
                viewModel.pendingAction.i(null);
                viewModel.resetState();
                xj.u0_2 uiState = viewModel.uiState;
                uiState.j(null, IdleState.INSTANCE);
                break;
            }
            case 2: {
                this.loadingState.setValue(Boolean.FALSE);
                SyncViewModel viewModel = this.viewModel;
                // startSync is called before resetRemoteJobs, so the sync is started before the
                // remote job state is cleared.
                viewModel.startSync();
                viewModel.resetRemoteJobs();
                break;
            }
            // Every code other than 0, 1 or 2 behaves exactly like code 2.
            default: {
                this.loadingState.setValue(Boolean.FALSE);
                SyncViewModel viewModel = this.viewModel;
                viewModel.startSync();
                viewModel.resetRemoteJobs();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
