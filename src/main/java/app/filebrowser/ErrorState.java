/*
 * Wraps a failure as one AuthRequirement value, with equality, hashing and the printed form all
 * taken from the wrapped Throwable.
 */
package app.filebrowser;

public final class ErrorState extends AuthRequirement {
    public final Throwable cause;

    public ErrorState(Throwable cause) {
        super();
        // A null cause is rejected up front by the Kotlin intrinsic, which lets hashCode call
        // this.cause.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cause, "message");
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.cause, errorState.cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.cause + ")";
    }
}
