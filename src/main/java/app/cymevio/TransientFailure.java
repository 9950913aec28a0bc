/*
 * TransferKind variant carrying an HTTP status and a detail string, with value equality over both.
 */
package app.cymevio;

public final class TransientFailure extends TransferKind {
    public final int httpCode;
    public final String detail;

    public TransientFailure(int httpCode, String detail) {
        this.httpCode = httpCode;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransientFailure)) {
            return false;
        }
        TransientFailure other = (TransientFailure) obj;
        if (this.httpCode != other.httpCode) {
            return false;
        }
        if (jj.l_2.a(this.detail, other.detail)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is httpCode times 31 plus detail's hash, so code 503 contributes 15593. detail
        // must be non-null for this call.
        return this.detail.hashCode() + (Integer.hashCode(this.httpCode) * 31);
    }

    @Override
    public final String toString() {
        return "TransientFailure(httpCode=" + this.httpCode + ", detail=" + this.detail + ")";
    }
}
