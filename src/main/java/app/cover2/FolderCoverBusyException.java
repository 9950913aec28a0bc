/*
 * Checked exception with the fixed message "folder cover listing busy", declared by
 * ListCoversContinuation.invokeSuspend.
 */
package app.cover2;

public final class FolderCoverBusyException extends Exception {
    public FolderCoverBusyException() {
        super("folder cover listing busy");
    }
}
