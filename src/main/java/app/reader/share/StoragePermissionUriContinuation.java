/*
 * Frame for SettingsReader.getStoragePermissionUri; its constructor takes a yi.c_2 parent.
 * invokeSuspend stores the resumed value, sets label's sign bit and re-enters
 * getStoragePermissionUri.
 */
package app.reader.share;

public final class StoragePermissionUriContinuation extends aj.c_2 {
    public int label;
    public Object result;
    public final SettingsReader owner;

    public StoragePermissionUriContinuation(SettingsReader settingsReader, yi.c_2 continuation) {
        super(continuation);
        this.owner = settingsReader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getStoragePermissionUri(this);
    }
}
