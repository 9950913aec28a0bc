/*
 * Resumes a suspended recordDailyReading call. invokeSuspend saves the incoming value in result,
 * sets the sign bit of label and calls recordDailyReading again with this object as continuation,
 * returning its result.
 */
package app.reading2;

import aj.ContinuationImpl;

public final class TodaySecondsContinuation extends ContinuationImpl {
    public long bookId;
    public long seconds;
    public String dayKey;
    public Object result;
    public int label;
    public final ReadingStatsRepository repository;

    public TodaySecondsContinuation(ReadingStatsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.recordDailyReading(0L, 0L, this);
    }
}
