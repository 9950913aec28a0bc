/*
 * Value holder for one pan animation: a start time, start and end scales, and four points, with
 * equality, hash and text built over all of them. The PointF arguments are stored as given, so
 * mutating one afterwards changes equals and hashCode for this object.
 */
package app.animation;

import android.graphics.PointF;

public final class PanAnimationParameters {
    public final long startTime;
    public final float startScale;
    public final float endScale;
    public final PointF sCenter;
    public final PointF sCenterEnd;
    public final PointF vFocusStart;
    public final PointF vFocusEnd;

    public PanAnimationParameters(long startTime, float startScale, float endScale, PointF sCenter, PointF sCenterEnd, PointF vFocusStart, PointF vFocusEnd) {
        this.startTime = startTime;
        this.startScale = startScale;
        this.endScale = endScale;
        this.sCenter = sCenter;
        this.sCenterEnd = sCenterEnd;
        this.vFocusStart = vFocusStart;
        this.vFocusEnd = vFocusEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PanAnimationParameters) {
                PanAnimationParameters other = (PanAnimationParameters) obj;
                // Scales are compared with Float.compare, so NaN equals NaN but 0.0 and -0.0
                // differ, which matches the floatToIntBits used in hashCode.
                return this.startTime == other.startTime && Float.compare(this.startScale, other.startScale) == 0 && Float.compare(this.endScale, other.endScale) == 0 && this.sCenter.equals(other.sCenter) && this.sCenterEnd.equals(other.sCenterEnd) && this.vFocusStart.equals(other.vFocusStart) && this.vFocusEnd.equals(other.vFocusEnd);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with the hash of Compose's EaseOutQuad easing, which is not a field,
        // and then folds in each field with multiplier 31.
        return ((((((androidx.compose.animation.core.EasingFunctionsKt.getEaseOutQuad().hashCode() * 31 + Long.hashCode(this.startTime)) * 31 + Float.floatToIntBits(this.startScale)) * 31 + Float.floatToIntBits(this.endScale)) * 31 + this.sCenter.hashCode()) * 31 + this.sCenterEnd.hashCode()) * 31 + this.vFocusStart.hashCode()) * 31 + this.vFocusEnd.hashCode();
    }

    @Override
    public final String toString() {
        // The easing is printed under the name gestureAnimationEasing even though it is not a
        // field of this class.
        return "PanAnimationParameters(gestureAnimationEasing=" + androidx.compose.animation.core.EasingFunctionsKt.getEaseOutQuad() + ", startTime=" + this.startTime + ", startScale=" + this.startScale + ", endScale=" + this.endScale + ", sCenter=" + this.sCenter + ", sCenterEnd=" + this.sCenterEnd + ", vFocusStart=" + this.vFocusStart + ", vFocusEnd=" + this.vFocusEnd + ')';
    }
}
