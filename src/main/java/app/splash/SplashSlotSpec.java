/*
 * Immutable value describing one splash ad slot request: the code id, the express width and
 * height, and two orientation flags. Equality and hashing cover all five fields, so a cached
 * preload carries the exact parameters it was loaded with.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

public final class SplashSlotSpec {
    public final String codeId;
    public final float expressWdp;
    public final float expressHdp;
    public final boolean portraitBranding;
    public final boolean landscape;

    public SplashSlotSpec(String codeId, float expressWdp, float expressHdp, boolean portraitBranding, boolean landscape) {
        this.codeId = codeId;
        this.expressWdp = expressWdp;
        this.expressHdp = expressHdp;
        this.portraitBranding = portraitBranding;
        this.landscape = landscape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashSlotSpec)) {
            return false;
        }
        SplashSlotSpec splashSlotSpec = (SplashSlotSpec) obj;
        // Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f are
        // unequal; codeId uses null-tolerant equality.
        return Intrinsics.areEqual(this.codeId, splashSlotSpec.codeId) && Float.compare(this.expressWdp, splashSlotSpec.expressWdp) == 0 && Float.compare(this.expressHdp, splashSlotSpec.expressHdp) == 0 && this.portraitBranding == splashSlotSpec.portraitBranding && this.landscape == splashSlotSpec.landscape;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over codeId, width, height, portraitBranding, then landscape,
        // built from the same per-field hashes that keep it consistent with equals.
        int e = (Boolean.hashCode(this.portraitBranding) + (Float.hashCode(this.expressHdp) + (Float.hashCode(this.expressWdp) + this.codeId.hashCode() * 31) * 31) * 31) * 31;
        return Boolean.hashCode(this.landscape) + e;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SplashSlotSpec(codeId=");
        sb.append(this.codeId);
        sb.append(", expressWdp=");
        sb.append(this.expressWdp);
        sb.append(", expressHdp=");
        sb.append(this.expressHdp);
        sb.append(", portraitBranding=");
        sb.append(this.portraitBranding);
        sb.append(", landscape=");
        sb.append(this.landscape);
        sb.append(")");
        return sb.toString();
    }
}
