package app.workdetail;

/**
 * Common type for work-load results; WorkErrorResult is one of them.
 */
public interface WorkResult {
}
