/*
 * Continuation that calls StorageViewModel.load with null and itself, returning the
 * COROUTINE_SUSPENDED marker as is and wrapping any other outcome in ui.l_2.
 */
package app.archive;

public final class ArchiveSuspendContinuation extends aj.c_2 {
    public int label;
    public Object result;
    public final StorageViewModel viewModel;

    public ArchiveSuspendContinuation(StorageViewModel storageViewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = storageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, before load receives this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.viewModel.load(null, this);
        if (outcome == zi.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ui.l_2(outcome);
    }
}
