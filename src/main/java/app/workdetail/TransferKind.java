package app.workdetail;

/**
 * Common type for transfer outcomes; Failed is one of them.
 */
public interface TransferKind {
}
