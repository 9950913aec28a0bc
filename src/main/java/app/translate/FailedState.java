/*
 * A TranslateState variant that carries a failure message, with equality, hashing and the text
 * form all based on that message alone.
 */
package app.translate;

import lang.Intrinsics;
import app.ui.ComposerHelper;

public final class FailedState extends TranslateState {
    public final String message;

    public FailedState(String message) {
        super();
        // A null message is rejected here, before it is stored, so hashCode can call
        // message.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedState)) {
            return false;
        }
        // Two failures are equal when their message strings are equal.
        if (!Intrinsics.areEqual(this.message, ((FailedState) other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerHelper.concatString("Failed(message=", this.message, ")");
    }
}
