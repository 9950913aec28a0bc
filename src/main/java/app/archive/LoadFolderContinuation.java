/*
 * Carries StorageViewModel.importFile across suspension: invokeSuspend stores the result, sets
 * label's top bit with Integer.MIN_VALUE and re-enters importFile with four nulls and itself,
 * returning its value unchanged.
 */
package app.archive;

import java.io.File;

import net.fenriria.app.model.FileObject;

public final class LoadFolderContinuation extends aj.c_2 {
    public final StorageViewModel repository;
    /**
     * These six fields are neither read nor written here.
     */
    public FileObject file;
    public String sortKey;
    public String query;
    public File folder;
    public String path;
    public String title;
    public Object result;
    public int label;

    public LoadFolderContinuation(StorageViewModel storageViewModel, aj.c_2 continuation) {
        super(continuation);
        this.repository = storageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StorageViewModel.importFile(this.repository, null, null, null, null, this);
    }
}
