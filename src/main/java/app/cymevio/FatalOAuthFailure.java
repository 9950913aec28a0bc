/*
 * TransferKind variant recording an HTTP status together with an error string and an error
 * description, with equality, hashing and text form over all three.
 */
package app.cymevio;

public final class FatalOAuthFailure extends TransferKind {
    public final int httpCode;
    public final String error;
    public final String errorDescription;

    public FatalOAuthFailure(int httpCode, String error, String errorDescription) {
        this.httpCode = httpCode;
        this.error = error;
        this.errorDescription = errorDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FatalOAuthFailure)) {
            return false;
        }
        FatalOAuthFailure other = (FatalOAuthFailure) obj;
        if (this.httpCode != other.httpCode) {
            return false;
        }
        if (!jj.l_2.a(this.error, other.error)) {
            return false;
        }
        if (jj.l_2.a(this.errorDescription, other.errorDescription)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes httpCode first, then error, then errorDescription, with multiplier 31. Because it
        // calls hashCode on both strings, neither may be null here, even though equals compares
        // them through jj.l_2.a.
        int result = (this.error.hashCode() + Integer.hashCode(this.httpCode) * 31) * 31;
        return this.errorDescription.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FatalOAuthFailure(httpCode=" + this.httpCode + ", error=" + this.error
                + ", errorDescription=" + this.errorDescription + ")";
    }
}
