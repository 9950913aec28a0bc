/*
 * Holds the pending result, the caught throwable and the resume label for reportError, so that
 * call can be re-entered with this object when the coroutine resumes.
 */
package app.filebrowser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of {@link RemoteLibraryViewModel#reportError}. */
public final class RemoteLibraryContinuation2 extends ContinuationImpl {
    public Throwable throwable;
    public Object result;
    public int label;
    public final RemoteLibraryViewModel viewModel;

    public RemoteLibraryContinuation2(RemoteLibraryViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling back into reportError with a null argument,
        // leaving the lower bits intact. For example, a label of 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return RemoteLibraryViewModel.reportError(this.viewModel, null, this);
    }
}
