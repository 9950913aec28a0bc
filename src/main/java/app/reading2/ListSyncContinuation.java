/*
 * Resumes a suspended ReadingStatsRepository.observeBookProgress call. On resumption invokeSuspend
 * records the value in result, sets the sign bit of label and re-enters observeBookProgress with
 * itself as continuation, handing back whatever it returns.
 */
package app.reading2;

import java.util.List;

import aj.ContinuationImpl;

public final class ListSyncContinuation extends ContinuationImpl {
    public List bookRows;
    public List progressRows;
    public String weekdayLabel;
    public int limit;
    public Object result;
    public int label;
    public final ReadingStatsRepository repository;

    public ListSyncContinuation(ReadingStatsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.observeBookProgress(null, null, null, 0, this);
    }
}
