/*
 * Suspend-call frame for SettingsReader.isAutoFolderCover. invokeSuspend saves the resumed value
 * in result, sets label's sign bit and calls isAutoFolderCover again with this frame.
 */
package app.reader.share;

public final class AutoFolderCoverContinuation extends aj.c_2 {
    public int label;
    public Object result;
    public final SettingsReader owner;

    public AutoFolderCoverContinuation(SettingsReader settingsReader, aj.c_2 continuation) {
        super(continuation);
        this.owner = settingsReader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.isAutoFolderCover(this);
    }
}
