/*
 * Draws text with i9_2.b in one of two styles. Kind 0 uses the c style read through k9_2.b; any
 * other kind starts from the f style with p3.k.f and adds a size from vh.c_2.t(17). In both modes
 * the long field is passed as the third argument.
 */
package app.home;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import k1.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch.m0_2;

public final class TextContent implements Function2 {
    /**
     * 0 selects the first style; every other value selects the second.
     */
    public final int kind;
    public final String text;
    public final long fontSize;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int intValue = ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                if (((h0_2) composer).U(intValue & 1, (intValue & 3) != 2)) {
                    h0_2 composerImpl = (h0_2) composer;
                    // The style is looked up on every pass, so it follows the current value under
                    // k9_2.b.
                    m0_2 textStyle = ((j9_2) composerImpl.k(k9_2.b)).c;
                    String str = this.text;
                    long j = this.fontSize;
                    i9_2.b(str, null, j, 0L, null, null, 0L, null, new w3.k(3), 0L, 2, false, 1, 0, null, textStyle, composerImpl, 0, 3120, 54778);
                } else {
                    ((h0_2) composer).X();
                }
                return unit;
            default:
                if (((h0_2) composer).U(intValue & 1, (intValue & 3) != 2)) {
                    h0_2 composerImpl2 = (h0_2) composer;
                    m0_2 copiedStyle = m0_2.a(((j9_2) composerImpl2.k(k9_2.b)).f, 0L, 0L, p3.k.f, null, 0L, 0L, null, null, 16777211);
                    // This size fills the fourth argument, which kind 0 leaves at 0L.
                    long sp = vh.c_2.t(17);
                    long j2 = this.fontSize;
                    i9_2.b(this.text, null, j2, sp, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, copiedStyle, composerImpl2, 3072, 0, 65010);
                } else {
                    ((h0_2) composer).X();
                }
                return unit;
        }
    }

    /**
     * Arguments come as kind, long value, then text.
     */
    public TextContent(int i, long j, String str) {
        this.kind = i;
        this.text = str;
        this.fontSize = j;
    }
}
