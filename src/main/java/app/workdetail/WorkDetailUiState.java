package app.workdetail;

/**
 * Common type for the detail screen's states; ErrorState is one of them.
 */
public interface WorkDetailUiState {
}
