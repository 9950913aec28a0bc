/*
 * Holds an error message as one UI state. Equality and hash depend on the message alone, and
 * toString renders it as Error(message=...).
 */
package app.workdetail;

public final class ErrorState implements WorkDetailUiState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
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
        // Intrinsics.areEqual also counts two null messages as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, errorState.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return app.ui.ComposerHelper.concat("Error(message=", this.message, ")");
    }
}
