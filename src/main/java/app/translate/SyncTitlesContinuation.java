/*
 * Resumes a suspended TranslateRepository.listMixedTasks call. invokeSuspend stores the value it
 * receives in result, sets the sign bit of label so it reads as negative, and calls listMixedTasks
 * again with this object as continuation.
 */
package app.translate;

import java.io.Serializable;
import java.util.ArrayList;

import aj.ContinuationImpl;
import ui.Result;
import zi.CoroutineSingletons;

public final class SyncTitlesContinuation extends ContinuationImpl {
    public String title;
    public TranslateRepository cachedRepository;
    public ArrayList titles;
    public int index;
    public int count;
    public int total;
    public Object result;
    public int label;
    public final TranslateRepository repository;

    public SyncTitlesContinuation(TranslateRepository translateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = translateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.listMixedTasks(0, this);
        // Only the suspension marker skips wrapping; every other value listMixedTasks returns is
        // wrapped in a new Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
