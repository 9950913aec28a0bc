/*
 * Immutable record of one rendered, preloaded splash ad, together with the slot spec it was loaded
 * for and the wall-clock time it was loaded. Equality covers all three fields.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadedSplash {
    public final CSJSplashAd ad;
    public final SplashSlotSpec spec;
    /**
     * Milliseconds from System.currentTimeMillis, set by the preload listener at render success.
     */
    public final long loadedAtMs;

    public PreloadedSplash(CSJSplashAd cSJSplashAd, SplashSlotSpec splashSlotSpec, long loadedAtMs) {
        this.ad = cSJSplashAd;
        this.spec = splashSlotSpec;
        this.loadedAtMs = loadedAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadedSplash)) {
            return false;
        }
        PreloadedSplash preloadedSplash = (PreloadedSplash) obj;
        return Intrinsics.areEqual(this.ad, preloadedSplash.ad) && Intrinsics.areEqual(this.spec, preloadedSplash.spec) && this.loadedAtMs == preloadedSplash.loadedAtMs;
    }

    @Override
    public final int hashCode() {
        // Combines ad, spec and time with multiplier 31; for hashes 1, 2 and 3 it gives
        // (1*31+2)*31+3 = 1026.
        return Long.hashCode(this.loadedAtMs) + (this.spec.hashCode() + this.ad.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreloadedSplash(ad=");
        sb.append(this.ad);
        sb.append(", spec=");
        sb.append(this.spec);
        sb.append(", loadedAtMs=");
        sb.append(this.loadedAtMs);
        sb.append(")");
        return sb.toString();
    }
}
