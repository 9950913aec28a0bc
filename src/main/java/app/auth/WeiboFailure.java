/*
 * Result value for a failed Weibo login or bind, holding the message plus whether it is meant for
 * the user. Equality compares both fields, the hash combines them, and toString prints them in
 * data-class form.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WeiboFailure extends SampleSizing {
    public final String message;
    public final boolean userVisible;

    public WeiboFailure(String message, boolean userVisible) {
        this.message = message;
        this.userVisible = userVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WeiboFailure)) return false;
        WeiboFailure that = (WeiboFailure) obj;
        return Intrinsics.areEqual(this.message, that.message)
                && this.userVisible == that.userVisible;
    }

    @Override
    public final int hashCode() {
        // For message "x" (hash 120) and true, this gives 120 * 31 + 1231 = 4951; a null message
        // throws here.
        return Boolean.hashCode(this.userVisible)
                + (this.message.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WeiboFailure(message=");
        sb.append(this.message);
        sb.append(", userVisible=");
        sb.append(this.userVisible);
        sb.append(")");
        return sb.toString();
    }
}
