/*
 * Captures text styling. When invoked with a modifier, composer and flags, it forwards them with
 * the stored fields to i9_2.b, or calls X() when U rejects the call.
 */
package app.ui.compose2;

import app.ui.i9_2;

public final class StyledContent implements ij.f_2 {
    public final String text;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final w3.k textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final ij.c_2 onTextLayout;
    public final l3.m0_2 style;

    public StyledContent(final String text, final long color, final long fontSize, final long letterSpacing, final w3.k textAlign, final long lineHeight, final int overflow, final boolean softWrap, final ij.c_2 onTextLayout, final l3.m0_2 style) {
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.style = style;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final a2.p_2 modifier = (a2.p_2)o;
        final k1.k composer = (k1.k)o2;
        int flags = (Integer)o3;
        jj.l_2.e(modifier, "localModifier");
        // When bits 0x6 are clear, g(modifier) decides between 4 and 2; for example, flags 0 with
        // g false becomes 2.
        if ((flags & 0x6) == 0x0) {
            flags |= (((k1.h0_2)composer).g(modifier) ? 4 : 2);
        }
        // This is false only when bits 0x10 and 0x2 are set and 0x1 is clear: 0x12 gives false,
        // while 0x2 gives true.
        final boolean shouldCompose = (flags & 0x13) != 0x12;
        final k1.h0_2 composerImpl = (k1.h0_2)composer;
        if (composerImpl.U(flags & 1, shouldCompose)) {
            // flags << 3 & 0x70 moves bits 0x2, 0x4 and 0x8 to 0x10, 0x20 and 0x40, so flags 4
            // passes 0x20. The other numeric arguments are fixed.
            i9_2.b(this.text, modifier, this.color, this.fontSize, null, null, this.letterSpacing, null, this.textAlign, this.lineHeight, this.overflow, this.softWrap, 1, 0, this.onTextLayout, this.style, composer, flags << 3 & 0x70, 3072, 16496);
        }
        else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
