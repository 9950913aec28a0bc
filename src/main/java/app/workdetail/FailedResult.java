/*
 * Failure state of a work load that holds only a message. Equality, hash and the
 * Failed(message=...) text all depend on that message, so two states with equal messages compare
 * equal.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ComposerHelper;

public final class FailedResult implements WorkLoadState {
    public final String message;

    public FailedResult(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        if (!Intrinsics.areEqual(this.message, failedResult.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        // Builds the text from the prefix, the message and the closing parenthesis, e.g.
        // Failed(message=timeout).
        return ComposerHelper.wrap("Failed(message=", this.message, ")");
    }
}
