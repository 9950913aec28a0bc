/*
 * Receives ad SDK callbacks for a background splash preload and turns them into shared state in
 * SplashAdManager. Failures only clear the preloading flag, while a successful render caches the
 * ad with its slot spec and load time, then clears the flag.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import jj.Intrinsics;

import app.drive.AppLog;

public final class PreloadSplashListener implements TTAdNative.CSJSplashAdListener {
    public final SplashSlotSpec spec;

    public PreloadSplashListener(SplashSlotSpec splashSlotSpec) {
        this.spec = splashSlotSpec;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        Intrinsics.e(error, "error");
        AppLog.warn("[CSJ] splash preload load fail code=" + error.getCode() + " msg=" + error.getMsg());
        SplashAdManager.preloading.set(false);
    }

    /**
     * A loaded ad is not cached here; only a later render success stores it, so the preloading
     * flag stays set in the meantime.
     */
    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {
        Intrinsics.e(ad, "");
        AppLog.info("[CSJ] splash preload load success (await render)");
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Intrinsics.e(ad, "");
        Intrinsics.e(error, "error");
        AppLog.warn("[CSJ] splash preload render fail code=" + error.getCode() + " msg=" + error.getMsg());
        SplashAdManager.preloading.set(false);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        Intrinsics.e(ad, "");
        AppLog.info("[CSJ] splash preload render success");
        Object obj = SplashAdManager.cacheLock;
        SplashSlotSpec spec = this.spec;
        // Written under cacheLock and replacing any earlier cached ad; the timestamp is wall-clock
        // milliseconds at render success.
        synchronized (obj) {
            SplashAdManager.preloadedSplash = new PreloadedSplash(ad, spec, System.currentTimeMillis());
        }
        // Cleared only after the cache write, so the flag never reads false while a rendered ad is
        // still being stored.
        SplashAdManager.preloading.set(false);
    }
}
