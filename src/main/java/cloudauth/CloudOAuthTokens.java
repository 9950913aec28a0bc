/*
 * Immutable holder of an OAuth access token plus an optional refresh token, account id and display
 * name, with value equality over all four fields. Two constructors and a static copy use bit masks
 * to choose defaults.
 */
package cloudauth;

import strings.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import logging.LogFormatter;

public final class CloudOAuthTokens {
    public final String accessToken;
    public final String accountId;
    public final String displayName;
    public final String refreshToken;

    /**
     * Default-mask constructor: bit 4 replaces accountId with null, and displayName is always null. For
     * example, mask=4 gives (accessToken, refreshToken, null, null).
     */
    public CloudOAuthTokens(String accessToken, String refreshToken, String accountId, int mask) {
        this(accessToken, refreshToken, (mask & 4) != 0 ? null : accountId, null);
    }

    /**
     * accessToken always comes from the source. Mask bits 2, 4 and 8 keep the source's
     * refreshToken, accountId and displayName in place of the given ones. So mask=14 yields an
     * exact copy.
     */
    public static CloudOAuthTokens copy(CloudOAuthTokens source, String refreshToken, String accountId, String displayName, int mask) {
        String accessToken = source.accessToken;
        if ((mask & 2) != 0) {
            refreshToken = source.refreshToken;
        }
        if ((mask & 4) != 0) {
            accountId = source.accountId;
        }
        if ((mask & 8) != 0) {
            displayName = source.displayName;
        }
        // The check applies to the source's access token, so copying from an instance whose access
        // token is null throws.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        return new CloudOAuthTokens(accessToken, refreshToken, accountId, displayName);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // A same-reference match returns early; otherwise each field is compared with
        // null-tolerant equality in declaration order.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudOAuthTokens)) {
            return false;
        }
        CloudOAuthTokens cloudOAuthTokens = (CloudOAuthTokens) other;
        if (!Intrinsics.areEqual(this.accessToken, cloudOAuthTokens.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, cloudOAuthTokens.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, cloudOAuthTokens.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, cloudOAuthTokens.displayName)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Standard 31-multiplier fold. accessToken is hashed without a null check, so it must be
        // non-null; the other three fields contribute 0 when null.
        int hashCode = this.accessToken.hashCode() * 31;
        int hashCode2 = (hashCode + (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.accountId == null ? 0 : this.accountId.hashCode())) * 31;
        return hashCode3 + (this.displayName != null ? this.displayName.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Renders all four fields, tokens included, as CloudOAuthTokens(accessToken=...,
        // refreshToken=..., accountId=..., displayName=...).
        return StringBuilders.appendFour(LogFormatter.startFormat("CloudOAuthTokens(accessToken=", this.accessToken, ", refreshToken=", this.refreshToken, ", accountId="), this.accountId, ", displayName=", this.displayName, ")");
    }

    /**
     * Primary constructor: it stores the values as given with no null checks. The mask constructor
     * and copy both delegate here.
     */
    public CloudOAuthTokens(String accessToken, String refreshToken, String accountId, String displayName) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountId = accountId;
        this.displayName = displayName;
    }
}
