/*
 * The error case of SearchState: carries one message, with equality and hashing on it and a string
 * form of Error(message=...).
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements SearchState {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorResult) other).message);
    }

    @Override
    public final int hashCode() {
        // message must be non-null here, though equals tolerates null.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return app.ui.ComposerHelper.concat("Error(message=", this.message, ")");
    }
}
