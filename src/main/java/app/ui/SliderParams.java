/*
 * Captures every argument of one n5_2.a call so the call can be repeated later with a fresh
 * composer. The constructor only stores values. invoke casts the composer, unboxes and discards
 * the passed change flags, and repeats the call with the stored arguments, OR-ing 1 into the first
 * flag word and passing both flag words through k1.q.K.
 */
package app.ui;

public final class SliderParams implements ij.e_2 {
    public final int $$changed;
    public final float $thumbWidth;
    public final u1.d_2 $interactionSource;
    public final long $inactiveTickColor;
    public final long $disabledColor;
    public final long $activeTrackColor;
    public final p5_2 $colors;
    public final a2.p_2 $modifier;
    public final boolean $enabled;
    public final long $activeTickColor;
    public final ij.e_2 $thumbContent;
    public final int $$changed1;
    public final ij.f_2 $onValueChange;
    public final ij.e_2 $onValueChangeFinished;
    public final h2.v0_2 $shape;
    public final int $steps;
    public final int $$default;
    public final ij.e_2 $trackContent;
    public final long $inactiveTrackColor;

    public SliderParams(a2.p_2 modifier, p5_2 colors, ij.e_2 thumbContent, ij.e_2 trackContent, ij.f_2 onValueChange, ij.e_2 onValueChangeFinished, int steps, boolean enabled, h2.v0_2 shape, float thumbWidth, long activeTrackColor, long inactiveTrackColor, long activeTickColor, long inactiveTickColor, long disabledColor, u1.d_2 interactionSource, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$colors = colors;
        this.$thumbContent = thumbContent;
        this.$trackContent = trackContent;
        this.$onValueChange = onValueChange;
        this.$onValueChangeFinished = onValueChangeFinished;
        this.$steps = steps;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$thumbWidth = thumbWidth;
        this.$activeTrackColor = activeTrackColor;
        this.$inactiveTrackColor = inactiveTrackColor;
        this.$activeTickColor = activeTickColor;
        this.$inactiveTickColor = inactiveTickColor;
        this.$disabledColor = disabledColor;
        this.$interactionSource = interactionSource;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        k1.k composer = (k1.k) composerObj;
        ((Integer) changedObj).intValue();
        // The argument order here must match n5_2.a's parameter list, which differs from the field
        // declaration order. The defaults word goes through unchanged, unlike the two flag words.
        n5_2.a(this.$modifier, this.$colors, this.$thumbContent, this.$trackContent, this.$onValueChange, this.$onValueChangeFinished, this.$steps, this.$enabled, this.$shape, this.$thumbWidth, this.$activeTrackColor, this.$inactiveTrackColor, this.$activeTickColor, this.$inactiveTickColor, this.$disabledColor, this.$interactionSource, composer, k1.q.K(this.$$changed | 1), k1.q.K(this.$$changed1), this.$$default);
        // Returns ui.q.a, the same value the ij.e_2 lambdas in SlotContent return.
        return ui.q.a;
    }
}
