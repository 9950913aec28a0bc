/*
 * Produces, during composition, a modifier that draws an indicator stroke. The stroke's state
 * comes from FadeKt.indicatorStroke, fed by the enabled flag, interaction source, colors, and the
 * focused and unfocused widths held in this instance.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ThemedSurface implements Function3 {
    public final boolean enabled;

    public final c0.k interactionSource;

    public final IndicatorColors colors;

    public final float focusedWidth;

    public final float unfocusedWidth;

    public ThemedSurface(boolean enabled, c0.k interactionSource, IndicatorColors colors, float focusedWidth, float unfocusedWidth) {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.focusedWidth = focusedWidth;
        this.unfocusedWidth = unfocusedWidth;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        ((Integer)changed).intValue();
        k1.h0_2 composerImpl = (k1.h0_2)composer;
        composerImpl.d0(1398930845);
        // The stroke value is read on every invoke, and the returned modifier is built from that
        // fresh value.
        y.v_2 stroke = (y.v_2)FadeKt.indicatorStroke(this.enabled, this.interactionSource, this.colors, this.focusedWidth, this.unfocusedWidth, composerImpl, 0).getValue();
        float defaultThickness = IndicatorDefaults.thickness;
        float width = stroke.a;
        // The width read from the stroke is passed into the draw lambda together with the stroke
        // itself and a final argument of 1.
        StrokeDrawLambda drawLambda = new StrokeDrawLambda(width, stroke, 1);
        // Draws the animated stroke on top of an empty modifier.
        Modifier modifier = e2.h_2.f(Modifier.Companion, drawLambda);
        composerImpl.q(false);
        return modifier;
    }
}
