package app.workdetail;

/**
 * Common type for author-works load results; SuccessResult is one of them.
 */
public interface AuthorWorksState {
}
