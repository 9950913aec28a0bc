/*
 * Resumes a suspended ReadingStatsRepository.loadWeeklyStats call. invokeSuspend keeps the value
 * it is resumed with in result, sets the sign bit of label so it reads as negative, unlike any
 * non-negative step number, and then calls loadWeeklyStats again with this object as continuation,
 * returning whatever that call returns.
 */
package app.reading2;

import java.util.ArrayList;
import java.util.Map;

import aj.ContinuationImpl;

public final class DailyMinutesContinuation extends ContinuationImpl {
    public Map minutesByDay;
    public Object savedWeek;
    public Object savedDay;
    public ArrayList dailyMinutes;
    public long weekStartMs;
    public long weekEndMs;
    public Object result;
    public int label;
    public final ReadingStatsRepository repository;

    public DailyMinutesContinuation(ReadingStatsRepository readingStatsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = readingStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadWeeklyStats(null, this);
    }
}
