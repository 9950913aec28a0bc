/*
 * Resumes a suspended loadBookList call. invokeSuspend stores the incoming value in result, sets
 * label's sign bit and calls loadBookList again with this object, returning that call's result.
 */
package app.reading2;

import aj.ContinuationImpl;

public final class DailyRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadingStatsRepository repository;

    public DailyRefreshContinuation(ReadingStatsRepository readingStatsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = readingStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadBookList(0, this);
    }
}
