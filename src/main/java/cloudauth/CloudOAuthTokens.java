package cloudauth;

import strings.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import logging.LogFormatter;

/**
 * Only accessToken is required. refreshToken, accountId and displayName may each be null.
 */
public final class CloudOAuthTokens {
    public final String accessToken;
    public final String accountId;
    public final String displayName;
    public final String refreshToken;

    /**
     * Default-mask constructor: bit 4 replaces str3 with null, and displayName is always null. For
     * example, i=4 gives (str, str2, null, null).
     */
    public CloudOAuthTokens(String str, String str2, String str3, int i) {
        this(str, str2, (i & 4) != 0 ? null : str3, (String) null);
    }

    /**
     * accessToken always comes from the source. Mask bits 2, 4 and 8 keep the source's
     * refreshToken, accountId and displayName in place of str, str2 and str3. So i=14 yields an
     * exact copy.
     */
    public static CloudOAuthTokens copy(CloudOAuthTokens cloudOAuthTokens, String str, String str2, String str3, int i) {
        String str4 = cloudOAuthTokens.accessToken;
        if ((i & 2) != 0) {
            str = cloudOAuthTokens.refreshToken;
        }
        String str5 = str;
        if ((i & 4) != 0) {
            str2 = cloudOAuthTokens.accountId;
        }
        String str6 = str2;
        if ((i & 8) != 0) {
            str3 = cloudOAuthTokens.displayName;
        }
        Intrinsics.checkNotNullParameter(str4, "accessToken");
        return new CloudOAuthTokens(str4, str5, str6, str3);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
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
        // Uses the 31-multiplier hash over the same four fields as equals. A null field
        // contributes 0.
        int hashCode = this.accessToken.hashCode() * 31;
        int hashCode2 = (hashCode + (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.accountId == null ? 0 : this.accountId.hashCode())) * 31;
        return hashCode3 + (this.displayName != null ? this.displayName.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.appendFour(LogFormatter.startFormat("CloudOAuthTokens(accessToken=", this.accessToken, ", refreshToken=", this.refreshToken, ", accountId="), this.accountId, ", displayName=", this.displayName, ")");
    }

    public CloudOAuthTokens(String accessToken, String refreshToken, String accountId, String displayName) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountId = accountId;
        this.displayName = displayName;
    }
}
