package app.ui.compose2;

public final class WebViewState {
    public final k1.i1_2 urlState;
    public final k1.i1_2 progressState;
    public final k1.i1_2 dialogState;
    public final k1.i1_2 menuState;
    public final y1.o_2 errors;

    /**
     * A new state starts at the given URL with Idle progress, no dialog, no menu and no errors.
     */
    public WebViewState(Url url) {
        this.urlState = k1.q.A(url);
        this.progressState = k1.q.A(Idle.INSTANCE);
        this.dialogState = k1.q.A(null);
        this.menuState = k1.q.A(null);
        this.errors = new y1.o_2();
    }
}
