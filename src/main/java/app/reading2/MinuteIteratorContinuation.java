/*
 * Resumes a suspended clearBookTimers call. invokeSuspend keeps the value it receives in result,
 * sets label's sign bit and calls clearBookTimers again with this object as its only argument.
 */
package app.reading2;

import java.util.Iterator;

import aj.ContinuationImpl;

public final class MinuteIteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final ReadingStatsRepository repository;

    public MinuteIteratorContinuation(ReadingStatsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearBookTimers(this);
    }
}
