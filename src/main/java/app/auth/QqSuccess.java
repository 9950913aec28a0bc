/*
 * Immutable result of a successful QQ login, holding the access token, the openid and the token
 * lifetime in seconds. Equality compares all three fields, and the hash combines them in the same
 * order.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class QqSuccess extends SampleSizing {
    public final String accessToken;
    public final String openId;
    public final long expiresInSeconds;

    /**
     * Both strings must be non-null for hashCode to work. The QQ listener builds this value only
     * after checking that both are non-empty.
     */
    public QqSuccess(String accessToken, String openId, long expiresInSeconds) {
        this.accessToken = accessToken;
        this.openId = openId;
        this.expiresInSeconds = expiresInSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QqSuccess)) return false;
        QqSuccess that = (QqSuccess) obj;
        return Intrinsics.areEqual(this.accessToken, that.accessToken)
                && Intrinsics.areEqual(this.openId, that.openId)
                && this.expiresInSeconds == that.expiresInSeconds;
    }

    @Override
    public final int hashCode() {
        // Equals (accessToken.hashCode() * 31 + openId.hashCode()) * 31 +
        // Long.hashCode(expiresInSeconds). For a lifetime from 0 to 2^31-1, Long.hashCode returns
        // the value itself, so 7200 adds 7200.
        return Long.hashCode(this.expiresInSeconds)
                + (this.accessToken.hashCode() * 31 + this.openId.hashCode()) * 31;
    }

    public final String toString() {
        // Prints every field in data-class style, the access token included.
        StringBuilder sb = new StringBuilder("QqSuccess(accessToken=");
        sb.append(this.accessToken);
        sb.append(", openId=");
        sb.append(this.openId);
        sb.append(", expiresInSeconds=");
        sb.append(this.expiresInSeconds);
        sb.append(")");
        return sb.toString();
    }
}
