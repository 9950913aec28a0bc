/*
 * Immutable value holder for one orb's five float parameters. Equality, hash and text form are all
 * derived from exactly those fields.
 */
package app.ui2;

import hashing.HashCodes;

/**
 * Bokeh orb: normalized position, radius factor, drift scale and sway phase (immutable).
 */
public final class BokehOrb {
    public final float normX;
    public final float normY;
    public final float radiusFactor;
    public final float driftScale;
    public final float swayPhase;

    public BokehOrb(float normX, float normY, float radiusFactor, float driftScale, float swayPhase) {
        this.normX = normX;
        this.normY = normY;
        this.radiusFactor = radiusFactor;
        this.driftScale = driftScale;
        this.swayPhase = swayPhase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BokehOrb)) return false;
        BokehOrb that = (BokehOrb) o;
        // Float.compare is used instead of == so that NaN fields count as equal and 0.0f and -0.0f
        // count as different, which matches Float.hashCode.
        if (Float.compare(this.normX, that.normX) != 0) return false;
        if (Float.compare(this.normY, that.normY) != 0) return false;
        if (Float.compare(this.radiusFactor, that.radiusFactor) != 0) return false;
        if (Float.compare(this.driftScale, that.driftScale) != 0) return false;
        return Float.compare(this.swayPhase, that.swayPhase) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields that equals checks, in field order. It starts from normX
        // times 31 and passes each running total through HashCodes.combine with multiplier 31.
        int result = Float.hashCode(this.normX) * 31;
        int withNormY = HashCodes.combine(this.normY, result, 31);
        int withRadius = HashCodes.combine(this.radiusFactor, withNormY, 31);
        int withDrift = HashCodes.combine(this.driftScale, withRadius, 31);
        // swayPhase is added last, with no further multiplication.
        return Float.hashCode(this.swayPhase) + withDrift;
    }

    @Override
    public final String toString() {
        return "BokehOrb(" +
                "normX=" + this.normX +
                ", normY=" + this.normY +
                ", radiusFactor=" + this.radiusFactor +
                ", driftScale=" + this.driftScale +
                ", swayPhase=" + this.swayPhase +
                ')';
    }
}
