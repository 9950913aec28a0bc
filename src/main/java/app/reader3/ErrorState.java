/*
 * Carries a Throwable and an optional onRetry callback; the one-argument constructor leaves
 * onRetry null.
 */
package app.reader3;

public final class ErrorState extends ReaderSettingsKt {
    public final Throwable error;
    public final ij.a_2 onRetry;

    public ErrorState(Throwable th) {
        this.error = th;
        this.onRetry = null;
    }

    public ErrorState(Throwable th, ij.a_2 function0) {
        this.error = th;
        this.onRetry = function0;
    }
}
