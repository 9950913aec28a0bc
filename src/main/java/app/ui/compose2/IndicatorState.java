/*
 * Holds the observable state for an indicator in five mutable state holders, plus a keyed modifier
 * built once at construction. count and progress start at 0, index at -1 and alpha at 1.0. color
 * starts as a SwitchFunction1 built with 27. The modifier is keyed on the count read during
 * construction and gets this object through IndicatorModifierLambda.
 */
package app.ui.compose2;

import app.home2.SwitchFunction1;
import effects.KeyedModifiers;
import modifier.ColorPalette;
import modifier.Modifier;
import runtime.ComposerUtils;
import runtime.MutableStateHolder;

public final class IndicatorState {
    public final MutableStateHolder progress;
    public final MutableStateHolder color;
    public final MutableStateHolder index;
    public final MutableStateHolder count;
    public final MutableStateHolder alpha;
    public final Modifier animatedValue;

    public IndicatorState() {
        Integer numValueOf2 = 0;
        this.count = ComposerUtils.mutableStateOf(numValueOf2);
        this.progress = ComposerUtils.mutableStateOf(numValueOf2);
        this.color = ComposerUtils.mutableStateOf(new SwitchFunction1(27));
        // getIndex returns -1 until something sets this state.
        this.index = ComposerUtils.mutableStateOf(-1);
        this.alpha = ComposerUtils.mutableStateOf(1.0f);
        // count must already be assigned before this read, or getCount would dereference a null
        // field. Keep this order when adding fields.
        Integer currentCount = this.getCount();
        IndicatorModifierLambda indicatorModifierLambda = new IndicatorModifierLambda(0, this);
        animatedValue = KeyedModifiers.keyed(ColorPalette.INSTANCE, currentCount, indicatorModifierLambda);
    }

    /**
     * All three getters unbox through Number, so storing a non-numeric value in these states would
     * make them throw ClassCastException.
     */
    public final int getCount() {
        return ((Number) this.count.getValue()).intValue();
    }

    public final int getIndex() {
        return ((Number) this.index.getValue()).intValue();
    }

    public final int getProgress() {
        return ((Number) this.progress.getValue()).intValue();
    }
}
