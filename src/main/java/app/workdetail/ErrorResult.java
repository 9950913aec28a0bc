/*
 * Failure outcome of a resource load that holds only a message. Equality, hash and the
 * Error(message=...) text all depend on that message, so two errors with equal messages compare
 * equal.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ComposerHelper;

public final class ErrorResult implements ResourceResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        if (!Intrinsics.areEqual(this.message, errorResult.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        // Builds the text from the prefix, the message and the closing parenthesis, e.g.
        // Error(message=timeout).
        return ComposerHelper.wrap("Error(message=", this.message, ")");
    }
}
