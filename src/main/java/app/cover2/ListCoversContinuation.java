/*
 * Suspension frame for FolderCoverResolver2.resolveUncached. Its fields hold the folder,
 * listChildren, the iterator and selector, a saved flag and index, and the resume result between
 * suspensions.
 */
package app.cover2;

import aj.ContinuationImpl;

import app.function.Function2;

import java.util.Iterator;

import net.fenriria.app.model.FileObject;

public final class ListCoversContinuation extends ContinuationImpl {
    public FileObject folder;
    public Function2 listChildren;
    public Iterator iterator;
    public FolderCoverSelector selector;
    public boolean savedFlag;
    public int savedIndex;
    public Object result;
    public int label;
    public final FolderCoverResolver2 resolver;

    public ListCoversContinuation(FolderCoverResolver2 folderCoverResolver2, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = folderCoverResolver2;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FolderCoverBusyException {
        // Resumes by storing the result, setting the sign bit of label, and calling
        // resolveUncached again with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolveUncached(null, false, null, 0, this);
    }
}
