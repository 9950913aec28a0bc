package app.workdetail;

/**
 * Common type for work-load states; FailedResult is one of them.
 */
public interface WorkLoadState {
}
