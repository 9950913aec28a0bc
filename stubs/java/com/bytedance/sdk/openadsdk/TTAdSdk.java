// Stand-in for the Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk), which the Maven registry doesn't serve: called members only; it has no ad to give.
// init and start succeed; every ad request then fails with "no ad" (20001).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static final int NO_AD = 20001;

    private static volatile TTAdConfig config;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init not called");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return context -> (slot, listener, timeoutMs) -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
    }
}
