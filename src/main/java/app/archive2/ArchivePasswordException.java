package app.archive2;

/**
 * Raised when an archive requires a password that was not provided.
 */
public final class ArchivePasswordException extends RuntimeException {
    /**
     * Supplies a fixed default message for callers that have no detail to add.
     */
    public ArchivePasswordException() {
        this("Archive password required");
    }
    public ArchivePasswordException(String msg) {
        super(msg);
    }
    public ArchivePasswordException(String msg, int flags) {
        super(msg);
    }
}
