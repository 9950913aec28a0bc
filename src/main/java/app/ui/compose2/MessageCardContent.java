/*
 * Composes an input card in two kinds. Kind 0 builds an outer surface from 320, the shape
 * n0.f_2.a(24) and a color chosen by the scheme. Its content is a new MessageCardContent of kind 1
 * carrying the same fields, so one instance nests the other. Any other kind lays out a column with
 * a header (label and a close button calling onClick), a handle, an input field bound to title and
 * onChange with hint as placeholder, and a row of two buttons. In that row, confirm calls
 * onConfirm, is gated by enabled and shows supportingText, while dismiss calls onClick again. Most
 * colors use a ColorTokens value directly when the scheme's i() is true and a blended value
 * otherwise.
 */
package app.ui.compose2;

import app.ui.b7_2;
import app.ui.d3;
import app.ui.i9_2;
import app.ui.l8_2;
import app.ui.r1_2;
import app.ui.y8_2;

import app.common.TextContent;
import app.theme.ColorTokens;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;

import logging.LogFormatter;

public final class MessageCardContent implements ij.e_2 {
    public final int kind;
    public final String title;
    /**
     * Passed with title as the value and callback pair of y8_2.a in the input field.
     */
    public final ij.c_2 onChange;
    public final String label;
    /**
     * Used twice in the column: by the header's close button and by the dismiss button, so both
     * end in the same action.
     */
    public final ij.a_2 onClick;
    public final String hint;
    public final ij.a_2 onConfirm;
    /**
     * Only the confirm button reads this; the dismiss button passes a literal false in the same
     * argument position.
     */
    public final boolean enabled;
    public final String supportingText;
    
    /**
     * Argument order differs from field order, with onClick and onConfirm before onChange and the
     * four strings. Kind 0 follows this order when it nests a kind 1 instance.
     */
    public MessageCardContent(int kind, ij.a_2 onClick, ij.a_2 onConfirm, ij.c_2 onChange, String title, String label, String hint, String supportingText, boolean enabled) {
        this.kind = kind;
        this.title = title;
        this.onChange = onChange;
        this.label = label;
        this.onClick = onClick;
        this.hint = hint;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.supportingText = supportingText;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        ui.q unit = ui.q.a;
        switch (kind) {
        	case 0: {
                k1.k $composer = (k1.k) object;
                int i = (Integer) object2;
                // shouldRun is false only when the low two bits equal 2. For example, flags 2
                // gives false and flags 3 gives true, and on false X is called instead.
                boolean shouldRun = (i & 3) != 2;
                k1.h0_2 this_$iv = (k1.h0_2) $composer;
                if (this_$iv.U(i & 1, shouldRun)) {
                    a2.p_2 replaceableGroup1 = h2_2.o(a2.m_2.a, 320);
                    n0.e_2 dp = n0.f_2.a(24);
                    a1.z0_2 t22 = (a1.z0_2) this_$iv.k(a1.a1_2.a);
                    jj.l_2.e(t22, "<this>");
                    a1.d1.m(
                            replaceableGroup1,
                            dp,
                            h2.v_2.b(t22.i() ? t22.h() : h2.f0_2.x(t22.h(), ColorTokens.textPrimary, 0.3F), 0.96F),
                            0L,
                            null,
                            0.0F,
                            u1.e_2.e(
                                    -1719762930,
                                    new MessageCardContent(1, this.onClick, this.onConfirm, this.onChange, this.title, this.label, this.hint, this.supportingText, this.enabled),
                                    this_$iv
                            ),
                            this_$iv,
                            1572870,
                            56
                    );
                } else {
                    this_$iv.X();
                }
                return unit;
            }
        	default: {
                k1.k $composer = (k1.k) object;
                int i = (Integer) object2;
                boolean shouldRun = (i & 3) != 2;
                int skipFlag = i & 1;
                k1.h0_2 composerImpl = (k1.h0_2) $composer;
                if (composerImpl.U(skipFlag, shouldRun)) {
                    float f = 16;
                    float n2 = 14;
                    a2.m_2 modifier = a2.m_2.a;
                    // f and n2 are reused later: f is the field's shape value and n2 is the offset
                    // given to the buttons row. Changing either moves several parts at once.
                    a2.p_2 data2 = e0.c_2.B(modifier, f, n2);
                    e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, $composer, 0);
                    int compoundHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals = composerImpl.m();
                    a2.p_2 columnModifier = a2.a_2.c(data2, $composer);
                    a3.g_2 constructor = a3.h_2.b;
                    // Every node in this kind follows the same order: h0, then l(constructor) or
                    // r0 depending on S, then policy, locals, hash and modifier. The header,
                    // handle and row repeat this with their own policy, hash and modifier.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, columnPolicy, $composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, locals, $composer);
                    Integer hash = compoundHash;
                    a3.f_2 setHash = a3.h_2.g;
                    k1.q.I(setHash, hash, $composer);
                    a3.e_2 applyHash = a3.h_2.h;
                    k1.q.E($composer, applyHash);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, columnModifier, $composer);

                    // Header: label and close button
                    a2.p_2 headerModifier = h2_2.d(modifier, 1.0F);
                    a2.g_2 center = a2.b_2.e;
                    y2.o0_2 headerPolicy = e0.q.d(center, false);
                    int headerHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 headerLocals = composerImpl.m();
                    a2.p_2 headerMaterialized = a2.a_2.c(headerModifier, $composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, headerPolicy, $composer);
                    k1.q.I(setLocals, headerLocals, $composer);
                    LogFormatter.setHash(headerHash, $composer, setHash, $composer, applyHash);
                    k1.q.I(setModifier, headerMaterialized, $composer);
                    long size = vh.c_2.t(14);
                    p3.k palette = p3.k.e;
                    k1.p2_2 colorSchemeKey = a1.a1_2.a;
                    a1.z0_2 colorScheme = (a1.z0_2) composerImpl.k(colorSchemeKey);
                    jj.l_2.e(colorScheme, "<this>");
                    long color;
                    // When i() is true textSecondary is used as is; otherwise it is blended with
                    // h2.v_2.e at 0.82.
                    if (colorScheme.i()) {
                        color = ColorTokens.textSecondary;
                    } else {
                        color = h2.f0_2.x(ColorTokens.textSecondary, h2.v_2.e, 0.82F);
                    }
                    i9_2.b(this.label, null, color, size, null, palette, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131026);
                    a2.g_2 topEnd = a2.b_2.f;
                    // The close button is aligned with topEnd inside the header box and takes the
                    // value 28 through h2_2.l.
                    a2.p_2 modifier6 = h2_2.l(e0.u_2.a.a(modifier, topEnd), 28);
                    u1.d_2 contentLambda = ComposeScreens.lambdaOne;
                    // This local is reused by the dismiss button further down, so both buttons
                    // share one onClick.
                    ij.a_2 onClick = this.onClick;
                    d3.a(onClick, modifier6, false, contentLambda, $composer, 24576, 12);
                    // Closes the header box only; the column stays open until the two q(true)
                    // calls at the end.
                    composerImpl.q(true);

                    // Drag handle
                    float stop = 2;
                    a2.p_2 modifier7 = h2_2.d(e0.c_2.E(modifier, 0.0F, stop, 0.0F, 10, 5), 1.0F);
                    y2.o0_2 handlePolicy = e0.q.d(center, false);
                    int handleHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 handleLocals = composerImpl.m();
                    a2.p_2 handleMaterialized = a2.a_2.c(modifier7, $composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, handlePolicy, $composer);
                    k1.q.I(setLocals, handleLocals, $composer);
                    LogFormatter.setHash(handleHash, $composer, setHash, $composer, applyHash);
                    k1.q.I(setModifier, handleMaterialized, $composer);
                    a2.p_2 container = e2.h_2.b(h2_2.f(h2_2.o(modifier, 24), 4), n0.f_2.a(stop));
                    jj.l_2.e((a1.z0_2) composerImpl.k(colorSchemeKey), "<this>");
                    // The handle is filled with ColorTokens.handle in every scheme, unlike the
                    // other colors here.
                    e0.q.a(y.n_2.f(container, ColorTokens.handle, h2.f0_2.b), $composer, 0);
                    composerImpl.q(true);

                    // Input field
                    n0.e_2 fieldShape = n0.f_2.a(f);
                    a1.z0_2 fieldScheme = (a1.z0_2) composerImpl.k(colorSchemeKey);
                    jj.l_2.e(fieldScheme, "<this>");
                    long fieldColor;
                    if (fieldScheme.i()) {
                        fieldColor = ColorTokens.fieldBackground;
                    } else {
                        // When i() is false, fieldBackground is blended with textPrimary at 0.72.
                        fieldColor = h2.f0_2.x(ColorTokens.fieldBackground, ColorTokens.textPrimary, 0.72F);
                    }
                    // The same value fills both the third and fourth color slots of l8_2.e.
                    long transparent = h2.v_2.l;
                    r1_2 fieldColors = l8_2.e(fieldColor, ((a1.z0_2) composerImpl.k(colorSchemeKey)).g(), transparent, transparent, $composer, 2097043);
                    a2.p_2 fieldModifier = h2_2.d(modifier, 1.0F);
                    // hint is wrapped in TextContent with 9 and passed as the placeholder, while
                    // title is the field's value.
                    u1.d_2 placeholder = u1.e_2.e(-491723139, new TextContent(this.hint, 9), $composer);
                    y8_2.a(this.title, this.onChange, fieldModifier, false, false, null, null, placeholder, null, null, null, null, true, 0, 0, fieldShape,
                            fieldColors, $composer, 12583296, 24576, 245624);

                    // Buttons row
                    a2.p_2 rowModifier = e0.c_2.E(h2_2.d(modifier, 1.0F), 0.0F, n2, 0.0F, 0.0F, 13);
                    d2_2 rowPolicy = b2_2.a(e0.i_2.g(12), a2.b_2.j, $composer, 6);
                    int rowHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 rowLocals = composerImpl.m();
                    a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, $composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, rowPolicy, $composer);
                    k1.q.I(setLocals, rowLocals, $composer);
                    LogFormatter.setHash(rowHash, $composer, setHash, $composer, applyHash);
                    k1.q.I(setModifier, rowMaterialized, $composer);
                    // One radius value shapes both buttons, so they always match.
                    float radius = 22;
                    n0.e_2 confirmShape = n0.f_2.a(radius);
                    a1.z0_2 confirmScheme = (a1.z0_2) composerImpl.k(colorSchemeKey);
                    jj.l_2.e(confirmScheme, "<this>");
                    // confirmColor and disabledColor are computed the same way: accent as is when
                    // i() is true, else accent blended with white at 0.18. The disabled one then
                    // gets 0.45 through h2.v_2.b.
                    long confirmColor = confirmScheme.i() ? ColorTokens.accent : h2.f0_2.x(ColorTokens.accent, h2.v_2.e, 0.18F);
                    long white = h2.v_2.e;
                    a1.z0_2 disabledScheme = (a1.z0_2) composerImpl.k(colorSchemeKey);
                    jj.l_2.e(disabledScheme, "<this>");
                    long disabledColor;
                    if (disabledScheme.i()) {
                        disabledColor = ColorTokens.accent;
                    } else {
                        disabledColor = h2.f0_2.x(ColorTokens.accent, white, 0.18F);
                    }
                    a1.h1_2 confirmColors = a1.p0_2.a(confirmColor, white, h2.v_2.b(disabledColor, 0.45F), white, $composer, 3120, 0);
                    // 1.0F > 0.0 always holds, so f0.a_2.a is never reached. Since 1.0F >
                    // Float.MAX_VALUE is false, the weight stays 1.0 with the flag true.
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    e0.m1_2 confirmWeight = new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    u1.d_2 confirmLabel = u1.e_2.e(-1968103932, new b7_2(this.supportingText, 2), $composer);
                    // The confirm label wraps supportingText in b7_2 with 2, and enabled here is
                    // the only runtime gate on this button.
                    a1.d1.c(this.onConfirm, confirmWeight, this.enabled, null, confirmShape, null, confirmColors, null, confirmLabel, $composer, 805306368, 344);
                    n0.e_2 dismissShape = n0.f_2.a(radius);
                    a1.z0_2 dismissScheme = (a1.z0_2) composerImpl.k(colorSchemeKey);
                    jj.l_2.e(dismissScheme, "<this>");
                    // secondaryAccent is used as is when i() is true, otherwise it is blended with
                    // blendTone at 0.58. The two 0L values leave the last two color slots at zero.
                    a1.h1_2 dismissColors = a1.p0_2.a(dismissScheme.i() ? ColorTokens.secondaryAccent : h2.f0_2.x(ColorTokens.secondaryAccent, ColorTokens.blendTone, 0.58F), white, 0L, 0L,
                            $composer, 48, 12);
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Same weight check and value as the confirm button, so both buttons get equal
                    // weight 1.0.
                    a1.d1.c(onClick, new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, null,
                            dismissShape, null, dismissColors, null, ComposeScreens.dismissLabel, $composer, 805306368, 348);
                    // The first q(true) closes the buttons row and the second closes the outer
                    // column; the order must mirror the h0 calls.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
        }
    }
}
