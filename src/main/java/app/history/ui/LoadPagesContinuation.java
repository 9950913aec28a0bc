/*
 * Continuation for ComicTranslationHistoryViewModel.syncStore. On resume it stores the value, sets
 * the sign bit of stateFlags and calls syncStore again with a null argument and itself. The
 * results, name and source fields are never read or written in this class.
 */
package app.history.ui;

import java.util.ArrayList;

import suspension.ContinuationImpl;

public final class LoadPagesContinuation extends ContinuationImpl {
    public final ComicTranslationHistoryViewModel repository;
    public ArrayList results;
    public String name;
    public ComicTranslationHistoryViewModel source;
    public Object result;
    public int stateFlags;

    public LoadPagesContinuation(ComicTranslationHistoryViewModel repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return ComicTranslationHistoryViewModel.syncStore(this.repository, null, this);
    }
}
