/*
 * Saved state for a suspended ZipImporter.importZipUri call. invokeSuspend stores the resumed
 * value in result, sets the sign bit of label and calls importZipUri again with null for every
 * other argument. That call can then reach its inputs only through these fields.
 */
package app.open;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import aj.c_2;
import app.reader.share.SettingsReader;

/** importZipUri 的续运状态。 */
public final class ImportDriveContinuation extends c_2 {
    public SettingsReader source;
    public Uri uri;
    public String displayName;
    public Context context;
    public File file;
    public int label;
    public final ZipImporter owner;
    public Object result;

    public ImportDriveContinuation(ZipImporter owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.importZipUri(null, null, null, null, this);
    }
}
