/*
 * Holds the suspension state for matchBooks on the owning view model and re-enters that method on
 * resume.
 */
package app.archive;

public final class BrowserLoadContinuation extends aj.c_2 {
    public StorageViewModel viewModel;
    public Object result;
    public int labelFlags;
    /**
     * The constructor sets only owner; the viewModel field starts out null.
     */
    public final StorageViewModel owner;

    public BrowserLoadContinuation(StorageViewModel viewModel, yi.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.matchBooks(this);
    }
}
