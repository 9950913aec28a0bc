/*
 * Close callback for the reader, with behaviour that depends on the mode fixed at construction.
 * Modes 0 and 1 finish the current reading. Any other mode clears the active URI and resets the
 * view model to IdleState. Every mode then calls onClose and homeState.navController.d(), in that
 * order.
 */
package app.reader2;

import app.home2.AppHomeState;

public final class ReaderCloseAction implements ij.a_2 {
    public final int mode;

    public final ReaderViewModel viewModel;

    public final ij.a_2 onClose;

    public final AppHomeState homeState;

    public ReaderCloseAction(ReaderViewModel readerViewModel, ij.a_2 function0, AppHomeState appHomeState, int i2) {
        this.mode = i2;
        this.viewModel = readerViewModel;
        this.onClose = function0;
        this.homeState = appHomeState;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 share the finish path; any other value, including a negative one, takes
        // the reset path.
        switch (this.mode) {
            case 0:
            case 1:
                this.viewModel.finishReading();
                this.onClose.invoke();
                this.homeState.navController.d();
                break;
            default:
                // The view model is cleared before onClose runs, so the close handler already sees
                // an idle reader.
                this.viewModel.activeUriState.i(null);
                this.viewModel.resetState();
                // The reader is left in the shared IdleState rather than the last error, so the
                // next screen does not start in an error state.
                this.viewModel.errorState.j(null, IdleState.INSTANCE);
                this.onClose.invoke();
                this.homeState.navController.d();
                break;
        }
        return ui.q.a;
    }
}
