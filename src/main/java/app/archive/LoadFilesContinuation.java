/*
 * Resumes StorageViewModel.refreshFiles: invokeSuspend stores the result, sets label's top bit and
 * calls refreshFiles with itself. The suspension marker is returned unchanged, and any other value
 * is wrapped in ui.l_2.
 */
package app.archive;

public final class LoadFilesContinuation extends aj.c_2 {
    public final StorageViewModel repository;
    public Object result;
    public int label;

    public LoadFilesContinuation(StorageViewModel storageViewModel, aj.c_2 continuation) {
        super(continuation);
        this.repository = storageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.refreshFiles(this);
        if (value == zi.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ui.l_2(value);
    }
}
