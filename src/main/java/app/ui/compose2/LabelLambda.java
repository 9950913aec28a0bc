/*
 * Recomposition callback that calls CornerLabels.CornerLabel again with the ten captured values
 * and the composer. The changed flags come from ComposerUtils.updateChangedFlags applied to a
 * fixed constant.
 */
package app.ui.compose2;

import app.function.Function2;
import composable.ContentLambda;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Unit;

public final class LabelLambda implements Function2 {
    public final boolean rotated;
    public final long color;
    public final ContentLambda content;
    public final String text;
    public final boolean bold;
    public final float arcRadius;
    public final float startOffset;
    public final long textSize;
    public final long backgroundColor;
    public final Modifier modifier;

    /**
     * The parameters are assigned in CornerLabel's argument order: bold, text, textSize, rotated,
     * startOffset, arcRadius, color, backgroundColor, modifier, content. Several of them share a
     * type (two floats, three longs), so a reordering still compiles and silently swaps values.
     */
    public LabelLambda(boolean z10, String str, long j10, boolean z11, float f, float f10, long j11, long j12, Modifier modifier, ContentLambda contentLambda, int i10) {
        this.bold = z10;
        this.text = str;
        this.textSize = j10;
        this.rotated = z11;
        this.startOffset = f;
        this.arcRadius = f10;
        this.color = j11;
        this.backgroundColor = j12;
        this.modifier = modifier;
        this.content = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flag mask is a constant, so every invocation passes the same changed bits no matter
        // what the caller supplied.
        int changedFlags = ComposerUtils.updateChangedFlags(906191233);
        CornerLabels.CornerLabel(this.bold, this.text, this.textSize, this.rotated, this.startOffset, this.arcRadius, this.color, this.backgroundColor, this.modifier, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
