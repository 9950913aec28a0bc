/*
 * Callable action bound to a view model and a mode. Invoking it calls startSync on the view model
 * and then returns ui.q.a.
 */
package app.reader2;

public final class ReadingActionRunnable implements ij.a_2 {
    @Override
    public final Object invoke() {
        int i = mode;
        switch (i) {
            case 0:
                viewModel.startSync();
                break;
            default:
                viewModel.startSync();
                break;
        }
        return ui.q.a;
    }

    public final int mode;
    public final ReaderViewModel viewModel;

    public ReadingActionRunnable(ReaderViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
