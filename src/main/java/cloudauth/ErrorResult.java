/*
 * Error outcome of the callback parse, carrying a message; two instances are equal when their
 * messages match.
 */
package cloudauth;

import app.ui.ComposerHelper;

import events.EventDispatcher;

import intrinsics.Intrinsics;

public final class ErrorResult extends EventDispatcher {
    public final String message;

    public ErrorResult(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        if (Intrinsics.areEqual(this.message, errorResult.message)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash and equality both use only message, so they stay consistent; message must be
        // non-null for this call.
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text starts with "Error(", not with the class name.
        return ComposerHelper.concatThree("Error(message=", this.message, ")");
    }
}
