/*
 * Saved state for a suspended ZipImporter.importZipFile call. invokeSuspend records the resumed
 * value, sets the sign bit of label and calls importZipFile again with null arguments, so file,
 * context and name are read back from here.
 */
package app.open;

import android.content.Context;

import java.io.File;

import aj.c_2;

/** importZipFile 的续运状态。 */
public final class ImportFileContinuation extends c_2 {
    public File file;
    public Context context;
    public String name;
    public int label;
    public final ZipImporter owner;
    public Object result;

    public ImportFileContinuation(ZipImporter owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.importZipFile(null, null, null, null, this);
    }
}
