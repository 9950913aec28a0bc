/*
 * Success outcome of the callback parse, holding the code query value; instances compare and hash
 * by code alone.
 */
package cloudauth;

import app.ui.ComposerHelper;

import events.EventDispatcher;

import intrinsics.Intrinsics;

public final class SuccessResult extends EventDispatcher {
    public final String code;

    public SuccessResult(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        if (Intrinsics.areEqual(this.code, successResult.code)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // code is dereferenced without a null check, so it must be non-null.
        return this.code.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as Success(code=...), so the code value itself appears in the resulting string.
        return ComposerHelper.concatThree("Success(code=", this.code, ")");
    }
}
