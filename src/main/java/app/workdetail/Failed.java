/*
 * Immutable TransferKind that carries a failure message and uses value equality on that message.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ComposerHelper;

public final class Failed implements TransferKind {
    public final String message;

    public Failed(String message) {
        this.message = message;
    }

    /**
     * Identical references are equal. Otherwise the other object must be a Failed whose message
     * matches under Intrinsics.areEqual, which also counts two nulls as equal.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Failed) && Intrinsics.areEqual(this.message, ((Failed) other).message);
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return ComposerHelper.concat("Failed(message=", this.message, ")");
    }
}
