/*
 * Browse state carrying the throwable that ended a load, compared by value so that equal errors
 * give equal states.
 */
package app.archive;

public final class ErrorState extends BrowseState {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.error, errorState.error);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the error directly, so an ErrorState built with a null error throws
        // NullPointerException here, although equals accepts it.
        return this.error.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Error(error=" + this.error + ')';
    }
}
