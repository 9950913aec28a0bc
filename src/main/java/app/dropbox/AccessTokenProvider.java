/*
 * Wraps a CloudOAuthTokens as a no-argument function whose invoke returns that object's
 * accessToken.
 */
package app.dropbox;

import cloudauth.CloudOAuthTokens;

public final class AccessTokenProvider implements kotlin.jvm.functions.Function0 {
    public final CloudOAuthTokens value;
    public final int kind;

    public AccessTokenProvider(CloudOAuthTokens accountProfile, int kind) {
        this.kind = kind;
        this.value = accountProfile;
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same field, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.value.accessToken;
            case 1:
                return this.value.accessToken;
            default:
                return this.value.accessToken;
        }
    }
}
