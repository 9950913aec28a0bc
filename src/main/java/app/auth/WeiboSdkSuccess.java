/*
 * Result value for a successful Weibo login, holding the access token and the uid. Both fields
 * take part in equality and hashing.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WeiboSdkSuccess extends SampleSizing {
    public final String accessToken;
    public final String uid;

    /**
     * The token comes first and the uid second. The login listener passes only values it has
     * already checked to be non-empty.
     */
    public WeiboSdkSuccess(String accessToken, String uid) {
        this.accessToken = accessToken;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WeiboSdkSuccess)) return false;
        WeiboSdkSuccess that = (WeiboSdkSuccess) obj;
        return Intrinsics.areEqual(this.accessToken, that.accessToken)
                && Intrinsics.areEqual(this.uid, that.uid);
    }

    @Override
    public final int hashCode() {
        // Computed as accessToken.hashCode() * 31 + uid.hashCode(), so both fields must be
        // non-null.
        return this.uid.hashCode()
                + (this.accessToken.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WeiboSdkSuccess(accessToken=");
        sb.append(this.accessToken);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(")");
        return sb.toString();
    }
}
