/*
 * Resumes a suspended updateBookProgress call, the same repository method ReadingTimer.flush uses.
 * invokeSuspend stores the value in result, sets label's sign bit and re-enters updateBookProgress
 * with itself.
 */
package app.reading2;

import aj.ContinuationImpl;

public final class WeekSecondsContinuation extends ContinuationImpl {
    public int bookId;
    public long elapsedSeconds;
    public long savedSeconds;
    public Object result;
    public int label;
    public final ReadingStatsRepository repository;

    public WeekSecondsContinuation(ReadingStatsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateBookProgress(0, 0L, this);
    }
}
