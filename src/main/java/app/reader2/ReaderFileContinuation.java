/*
 * Holds the state of a suspended ReaderViewModel.openRemoteDispersedImages call and resumes that
 * call when invokeSuspend runs.
 */
package app.reader2;

import app.archive2.BaseArchiveSource;
import app.coroutines.impl.ContinuationImpl;
import net.fenriria.app.model.FileObject;

public final class ReaderFileContinuation extends ContinuationImpl {
    public boolean flag;
    public int index;
    public FileObject file;
    public BaseArchiveSource item;
    public Object result;
    public int label;
    public final ReaderViewModel viewModel;

    public ReaderFileContinuation(final ReaderViewModel viewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Mark the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling the function again with this object as its continuation and null for
        // the other two arguments; the value passed in is kept in result.
        return ReaderViewModel.openRemoteDispersedImages(this.viewModel, null, null, this);
    }
}
