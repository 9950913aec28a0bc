/*
 * Saves the suspended state of WorkDetailViewModel2.submitFeedback between resumptions, keeping
 * keyword and sortKey alongside the resume result and step label.
 */
package app.workdetail;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkSearchContinuation extends ContinuationImpl {
    public String keyword;
    public String sortKey;
    public Object result;
    public int label;
    public final WorkDetailViewModel2 repository;

    public WorkSearchContinuation(WorkDetailViewModel2 workDetailViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.repository = workDetailViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters submitFeedback with this frame marked as resuming. A COROUTINE_SUSPENDED
        // marker is passed straight up; any other value is wrapped in a Result before it is
        // returned.
        Object objSubmitFeedback = this.repository.submitFeedback(null, null, null, this);
        if (objSubmitFeedback == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSubmitFeedback;
        }
        return new Result(objSubmitFeedback);
    }
}
