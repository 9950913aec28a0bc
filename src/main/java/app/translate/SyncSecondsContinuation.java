/*
 * Resumes a suspended getBatchJob call. invokeSuspend saves the incoming value in result, sets
 * label's sign bit and calls getBatchJob again with itself as continuation.
 */
package app.translate;

import aj.ContinuationImpl;
import ui.Result;
import zi.CoroutineSingletons;

public final class SyncSecondsContinuation extends ContinuationImpl {
    public long batchId;
    public Object result;
    public int label;
    public final TranslateRepository repository;

    public SyncSecondsContinuation(TranslateRepository translateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = translateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.getBatchJob(0L, this);
        // COROUTINE_SUSPENDED goes back unchanged so suspension reaches the caller; other values
        // are wrapped in a new Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
