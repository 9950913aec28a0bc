/*
 * Implements X509TrustManager with checks that only require chain and authType to be non-null and
 * otherwise return without throwing, so no chain is rejected.
 */
package app.webdav;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class TrustAllTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, never null, for the accepted issuers.
        return new X509Certificate[0];
    }
}
