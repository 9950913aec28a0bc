package app.workdetail;

/**
 * Common type for work states; WorkErrorState is one of them.
 */
public interface WorkState {
}
