package app.work;

/**
 * Holds the state of WorkCatalogFavoritesViewModel.updateLastBookUrl across a suspension. L$0
 * keeps a string and label records where to resume.
 */
public final class SuspendContinuation extends aj.c_2 {
    public String L$0;
    public Object result;
    public int label;
    public final WorkCatalogFavoritesViewModel this$0;

    public SuspendContinuation(WorkCatalogFavoritesViewModel workCatalogFavoritesViewModel, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = workCatalogFavoritesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with this object as its continuation. The null arguments are
        // not the original inputs.
        return this.this$0.updateLastBookUrl(null, null, this);
    }
}
