/*
 * Holds the suspension state for StorageViewModel.removeBook and resumes that call with the
 * delivered result.
 */
package app.archive;

public final class BrowserCollectContinuation extends aj.c_2 {
    public String pathText;
    public String searchQuery;
    public Object result;
    public int labelFlags;
    public final StorageViewModel viewModel;

    public BrowserCollectContinuation(StorageViewModel viewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on each resume, before this object is handed back to removeBook as
        // its continuation.
        this.labelFlags |= Integer.MIN_VALUE;
        return StorageViewModel.removeBook(this.viewModel, null, this);
    }
}
