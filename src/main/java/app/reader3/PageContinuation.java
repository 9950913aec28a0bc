package app.reader3;

public final class PageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final WebpStreamFetcher fetcher;

    public PageContinuation(WebpStreamFetcher fetcher, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result first, then sets the sign bit of label before re-entering fetcher.fetch
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetch(this);
    }
}
