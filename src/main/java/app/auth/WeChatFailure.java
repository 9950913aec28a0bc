/*
 * Result value for a failed WeChat login: a message plus a flag that tells whether it is meant for
 * the user. Both fields take part in equality and hashing.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatFailure extends SampleSizing {
    public final String message;
    public final boolean userVisible;

    public WeChatFailure(String message, boolean userVisible) {
        this.message = message;
        this.userVisible = userVisible;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof WeChatFailure
                && Intrinsics.areEqual(this.message, ((WeChatFailure) o).message)
                && this.userVisible == ((WeChatFailure) o).userVisible);
    }

    @Override
    public final int hashCode() {
        // Adds 1231 for true or 1237 for false to message.hashCode() * 31, so message must be
        // non-null.
        return Boolean.hashCode(this.userVisible)
                + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WeChatFailure(message=" + this.message + ", userVisible=" + this.userVisible + ")";
    }
}
