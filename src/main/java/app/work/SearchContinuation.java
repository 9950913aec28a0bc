/*
 * Resumption frame for WorkCatalogUiKt.findSearchKeywords. Between suspensions it holds a BookDao,
 * the query, the result list, the current item, a content hash and the latest page result, and
 * each resume re-enters findSearchKeywords with null arguments and this frame.
 */
package app.work;

import app.bookmark2.BookDao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public BookDao flow;
    public String query;
    public List results;
    public Object item;
    public int contentHash;
    public Object pageResult;
    public int label;

    public SearchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pageResult = obj;
        // Sets the sign bit of label and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return WorkCatalogUiKt.findSearchKeywords(null, null, null, null, this);
    }
}
