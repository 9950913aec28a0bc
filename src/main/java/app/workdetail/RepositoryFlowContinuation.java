/*
 * Continuation that re-enters WorkDetailRepository.fetchWorkResources with three nulls and itself,
 * after storing the resume value and setting the top bit of resumeState. A COROUTINE_SUSPENDED
 * outcome passes up unchanged; any other outcome is wrapped in a Result.
 */
package app.workdetail;

import app.core.Result;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;

public final class RepositoryFlowContinuation extends Continuation {
    public Object resumeResult;
    public int resumeState;
    public final WorkDetailRepository repository;

    public RepositoryFlowContinuation(WorkDetailRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchWorkResources(null, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
