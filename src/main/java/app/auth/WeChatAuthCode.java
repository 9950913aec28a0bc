/*
 * Result value for a WeChat authorization code and the state string that comes with it. state may
 * be null: equals compares it in a null-tolerant way and the hash counts it as 0. code must be
 * non-null for hashCode to work.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatAuthCode extends SampleSizing {
    public final String code;
    public final String state;

    public WeChatAuthCode(String code, String state) {
        this.code = code;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WeChatAuthCode)) return false;
        WeChatAuthCode that = (WeChatAuthCode) obj;
        return Intrinsics.areEqual(this.code, that.code)
                && Intrinsics.areEqual(this.state, that.state);
    }

    @Override
    public final int hashCode() {
        // For code "a" (hash 97) and a null state, the result is 97 * 31 + 0 = 3007.
        int hash = this.code.hashCode() * 31;
        String s = this.state;
        return hash + (s == null ? 0 : s.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WeChatAuthCode(code=");
        sb.append(this.code);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
