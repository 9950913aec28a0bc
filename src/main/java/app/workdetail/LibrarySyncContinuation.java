/*
 * Saves the suspended state of WorkDetailViewModel2.syncLibrary between resumptions: the held
 * flow, the last resume result and the step label.
 */
package app.workdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LibrarySyncContinuation extends ContinuationImpl {
    public MutableStateFlow flow;
    public Object result;
    public final WorkDetailViewModel2 repository;
    public int label;

    public LibrarySyncContinuation(WorkDetailViewModel2 workDetailViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = workDetailViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells syncLibrary that it is resuming this saved frame, so the
        // null arguments are not used as new input.
        this.label |= Integer.MIN_VALUE;
        return WorkDetailViewModel2.syncLibrary(this.repository, null, null, this);
    }
}
