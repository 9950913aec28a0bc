/*
 * Continuation for ComicTranslationHistoryViewModel.loadComicStore. On resume it saves the value,
 * sets the top bit of stateFlags and calls loadComicStore again, passing itself. Its entries and
 * cursor fields are not read or written in this class.
 */
package app.history.ui;

import java.util.Iterator;
import java.util.Map;

import suspension.ContinuationImpl;

public final class MapIterationContinuation extends ContinuationImpl {
    public final ComicTranslationHistoryViewModel repository;
    public Map entries;
    public Iterator cursor;
    public Object result;
    public int stateFlags;

    public MapIterationContinuation(ComicTranslationHistoryViewModel repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return ComicTranslationHistoryViewModel.loadComicStore(this.repository, this);
    }
}
