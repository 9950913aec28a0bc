package app.open;

import java.io.File;

import aj.c_2;

/** packFolderArchive 的续运状态。 */
public final class FileContinuation extends c_2 {
    public File file;
    public int label;
    public final IntentOpener owner;
    public Object result;

    public FileContinuation(IntentOpener owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its lower bits. packFolderArchive gets file back through
        // this object, since every argument is null.
        this.label |= Integer.MIN_VALUE;
        return owner.packFolderArchive(null, null, null, null, this);
    }
}
