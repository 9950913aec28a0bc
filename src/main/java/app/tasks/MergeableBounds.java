package app.tasks;


/**
 * A min/max range of longs with an enabled flag. merge combines two ranges into a new object and
 * leaves both inputs unchanged.
 */
public final class MergeableBounds {
    public final boolean enabled;
    public final long maxValue;
    public final long minValue;

    public MergeableBounds(long minValue, long maxValue, boolean enabled) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
    }

    /**
     * maxValue is the larger of the two and enabled is true if either is. minValue combines both
     * minimums through Math.min.
     */
    public final MergeableBounds merge(MergeableBounds mergeableBounds) {
        return new MergeableBounds(Math.min(this.minValue, mergeableBounds.minValue), Math.max(this.maxValue, mergeableBounds.maxValue), this.enabled || mergeableBounds.enabled);
    }
}
