/*
 * Recomposition callback that captures twelve arguments and passes them, in constructor order, to
 * ComposeScreens.TooltipText along with the composer. The changed flags come from
 * ComposerUtils.updateChangedFlags(1).
 */
package app.ui.compose2;

import app.dispatch.TextStyle;
import app.function.Function1;
import app.function.Function2;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import textlayout.SemanticsBlock;
import ui.Unit;

public final class ReaderTextLambda implements Function2 {
    public final boolean softWrap;
    public final long borderColor;
    public final long contentColor;
    public final long letterSpacing;
    public final Function1 onClick;
    public final TextStyle style;
    public final Modifier modifier;
    public final int maxLines;
    public final String text;
    public final SemanticsBlock shape;
    public final long color;
    public final long backgroundColor;

    /**
     * The five long parameters j10 to j14 become color, backgroundColor, borderColor, contentColor
     * and letterSpacing, matched only by position. Swapping two of them compiles without error and
     * changes the output.
     */
    public ReaderTextLambda(String str, Modifier modifier, long j10, long j11, long j12, long j13, SemanticsBlock semanticsBlock, long j14, int i10, boolean z10, Function1 function1, TextStyle textStyle, int i11) {
        this.text = str;
        this.modifier = modifier;
        this.color = j10;
        this.backgroundColor = j11;
        this.borderColor = j12;
        this.contentColor = j13;
        this.shape = semanticsBlock;
        this.letterSpacing = j14;
        this.maxLines = i10;
        this.softWrap = z10;
        this.onClick = function1;
        this.style = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        // The argument order must match TooltipText's signature, which takes several values of the
        // same type in a row.
        ComposeScreens.TooltipText(this.text, this.modifier, this.color, this.backgroundColor, this.borderColor, this.contentColor, this.shape, this.letterSpacing, this.maxLines, this.softWrap, this.onClick, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
