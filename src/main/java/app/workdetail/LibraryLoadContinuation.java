/*
 * Saves the suspended state of WorkDetailViewModel2.loadLibrary between resumptions: the held
 * flow, the last resume result and the step label.
 */
package app.workdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LibraryLoadContinuation extends ContinuationImpl {
    public MutableStateFlow flow;
    public Object result;
    public final WorkDetailViewModel2 repository;
    public int label;

    public LibraryLoadContinuation(WorkDetailViewModel2 workDetailViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = workDetailViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells loadLibrary that it is resuming this saved frame rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return WorkDetailViewModel2.loadLibrary(this.repository, null, this);
    }
}
