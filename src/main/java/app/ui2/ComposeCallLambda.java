/*
 * Holds the arguments for one SettingsScreensKt.settingsItem call so the composer can run that
 * call later as a two-argument function. invoke passes every stored field on unchanged, except
 * that bit 0 is set in flagsA first.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ComposeCallLambda implements Function2 {
    public final int tag;
    public final int flagsA;
    public final LabelStyle content;
    public final Function1 onClick;
    public final Function4 shape;
    public final int flagsB;
    public final boolean enabled;

    /**
     * Parameters arrive in settingsItem's own order (style, tag, click handler, enabled, shape,
     * then the two flag words), which differs from the field order above.
     */
    public ComposeCallLambda(LabelStyle labelStyle, int i, Function1 function1, boolean z, Function4 function4, int i2, int i3) {
        this.content = labelStyle;
        this.tag = i;
        this.onClick = function1;
        this.enabled = z;
        this.shape = function4;
        this.flagsA = i2;
        this.flagsB = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so flagsA 6 becomes 7, while flagsB passes
        // through untouched. The integer in obj2 is unboxed only to check its type and is then
        // dropped.
        SettingsScreensKt.settingsItem(this.content, this.tag, this.onClick, this.enabled, this.shape, composer, ComposerUtils.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
