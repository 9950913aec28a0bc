/*
 * Immutable value holder for one particle, made of a normalised position, rise speed, radius
 * factor, twinkle phase, base alpha and a colour kind. Two particles are equal when all seven
 * fields match. hashCode folds the same seven fields, and toString lists them in a fixed order.
 */
package app.ui2;

import http.FloatAnimationHelper;
import logging.LogFormatter;

public final class PremiumParticle {
    public final float normX;
    public final float normY;
    public final float riseSpeed;
    public final float radiusFactor;
    public final int colorKind;
    public final float twinklePhase;
    public final float baseAlpha;

    /**
     * The parameter order puts twinklePhase and baseAlpha before colorKind. This differs from the
     * field declaration order, so positional calls must follow this signature.
     */
    public PremiumParticle(float normX, float normY, float riseSpeed, float radiusFactor, float twinklePhase, float baseAlpha, int colorKind) {
        this.normX = normX;
        this.normY = normY;
        this.riseSpeed = riseSpeed;
        this.radiusFactor = radiusFactor;
        this.twinklePhase = twinklePhase;
        this.baseAlpha = baseAlpha;
        this.colorKind = colorKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumParticle)) {
            return false;
        }
        PremiumParticle premiumParticle = (PremiumParticle) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator on floats. colorKind is compared last with plain int equality.
        if (Float.compare(this.normX, premiumParticle.normX) != 0 || Float.compare(this.normY, premiumParticle.normY) != 0 || Float.compare(this.riseSpeed, premiumParticle.riseSpeed) != 0 || Float.compare(this.radiusFactor, premiumParticle.radiusFactor) != 0 || Float.compare(this.twinklePhase, premiumParticle.twinklePhase) != 0 || Float.compare(this.baseAlpha, premiumParticle.baseAlpha) != 0) {
            return false;
        }
        return this.colorKind == premiumParticle.colorKind;
    }

    @Override
    public final int hashCode() {
        // Starts from normX multiplied by 31. FloatAnimationHelper.hashStep then folds in normY,
        // riseSpeed, radiusFactor, twinklePhase and baseAlpha in turn, each step taking the
        // previous result and 31. The colorKind hash is added at the end.
        int iHashCode = Float.hashCode(this.normX);
        int iC = FloatAnimationHelper.hashStep(this.normY, iHashCode * 31, 31);
        return Integer.hashCode(this.colorKind) + FloatAnimationHelper.hashStep(this.baseAlpha, FloatAnimationHelper.hashStep(this.twinklePhase, FloatAnimationHelper.hashStep(this.radiusFactor, FloatAnimationHelper.hashStep(this.riseSpeed, iC, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The output has the form PremiumParticle(normX=…, normY=…, riseSpeed=…, radiusFactor=…,
        // twinklePhase=…, baseAlpha=…, colorKind=…).
        StringBuilder sb = new StringBuilder("PremiumParticle(normX=");
        sb.append(this.normX);
        sb.append(", normY=");
        sb.append(this.normY);
        sb.append(", riseSpeed=");
        sb.append(this.riseSpeed);
        sb.append(", radiusFactor=");
        sb.append(this.radiusFactor);
        sb.append(", twinklePhase=");
        sb.append(this.twinklePhase);
        sb.append(", baseAlpha=");
        sb.append(this.baseAlpha);
        sb.append(", colorKind=");
        // The colour kind and the closing parenthesis are handed to LogFormatter.appendAndBuild,
        // and its result is returned.
        return LogFormatter.appendAndBuild(sb, this.colorKind, ")");
    }
}
