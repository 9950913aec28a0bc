/*
 * Snapshot-backed state shared by the web view clients and composables. It holds the current Url,
 * load progress, dialog and menu values, and the collected errors.
 */
package app.ui.compose2;

public final class WebViewState {
    public final androidx.compose.runtime.MutableState urlState;
    public final androidx.compose.runtime.MutableState progressState;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState menuState;
    public final androidx.compose.runtime.snapshots.SnapshotStateList errors;

    public WebViewState(Url url) {
        // Structural equality means writing a value equal to the current one does not count as a
        // change.
        this.urlState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(url, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Progress starts as Initializing. ReaderWebViewClient sets it to Loading on page start
        // and to Unspecified on finish.
        this.progressState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(net.fenriria.app.ui.widget.LoadingState.Initializing.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.dialogState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.menuState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Cleared by ReaderWebViewClient on each page start and appended to on each non-null
        // error.
        this.errors = new androidx.compose.runtime.snapshots.SnapshotStateList();
    }
}
