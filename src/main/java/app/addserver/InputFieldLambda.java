/*
 * Holds two composable bodies behind one three-argument function, chosen by the constructor used.
 * Kind 0 draws a row with the field's modifiers that shows either the placeholder label or the
 * inner text field. Kind 1 fills its area with a full-size clickable backdrop wired to onDismiss
 * and places ReaderPopups.Panel after it. The three Object fields change type with kind, so each
 * branch casts them back, and a value set by the other constructor would fail the cast. Every node
 * either branch starts with h0 is matched by a later q(true).
 */
package app.addserver;

import app.ui.i9_2;

import app.reader3.ReaderPopups;

import app.theme.AppThemeKt;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;

import k1.m1_2;
import k1.o2_2;
import k1.p2_2;

public final class InputFieldLambda implements ij.f_2 {
    public final int kind;
    /**
     * Fed into the field modifier chain in kind 0 and handed to ReaderPopups.Panel in kind 1.
     */
    public final float height;
    /**
     * Kind 0: the current input String; kind 1: the onDismiss callback.
     */
    public final Object text;
    /**
     * Kind 0: the placeholder String; kind 1: the panel state.
     */
    public final Object label;
    /**
     * Kind 0: a mutable state whose Boolean value, when true, hides the placeholder; kind 1: the
     * panel content.
     */
    public final Object contentColor;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) text;
                    String str2 = (String) label;
                    o2_2 state = (k1.y0_2) contentColor;
                    ij.e_2 innerTextField = (ij.e_2) obj;
                    k1.k composer = (k1.k) obj2;
                    int changed = (Integer) obj3;
                    jj.l_2.e(innerTextField, "innerTextField");
                    // Fills bits 1-2 only when the caller left both clear: i(innerTextField) true
                    // adds 4, false adds 2. Bits the caller set are kept as they are.
                    if ((changed & 6) == 0) {
                        changed |= ((k1.h0_2) composer).i(innerTextField) ? 4 : 2;
                    }
                    // With changed 0, the value becomes 2 or 4, and 2 & 0x13 = 2 and 4 & 0x13 = 4
                    // both differ from 18, so shouldCompose is true. With changed 18, 18 & 6 is
                    // nonzero, so it stays 18, and 18 & 0x13 = 18 gives false.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        a2.p_2 shadowed = e2.h_2.h(h2_2.f(h2_2.d(a2.m_2.a, 1.0F), height), 4, n0.f_2.a(6), false, 28);
                        p2_2 colorSchemeLocal = a1.a1_2.a;
                        // The colour comes from h() of the value read through colorSchemeLocal,
                        // the same value later used for placeholderColor; 16 and 0 then go to
                        // e0.c_2.B.
                        a2.p_2 fieldModifier = e0.c_2.B(y.n_2.f(shadowed, ((a1.z0_2) composerImpl.k(colorSchemeLocal)).h(), h2.f0_2.b), 16, 0);
                        a2.f_2 rowAlignment = a2.b_2.k;
                        d2_2 rowPolicy = b2_2.a(e0.i_2.a, rowAlignment, composerImpl, 48);
                        int keyHash = Long.hashCode(composerImpl.T);
                        m1_2 localMap = composerImpl.m();
                        a2.p_2 nodeModifier = a2.a_2.c(fieldModifier, composerImpl);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        // This h0 is matched by the q(true) after the placeholder branch. The
                        // calls in between set the new node's policy, locals, key hash and
                        // modifier, with S choosing l(nodeFactory) over r0.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, rowPolicy, composerImpl);
                        k1.q.I(a3.h_2.e, localMap, composerImpl);
                        Integer keyHashValue = keyHash;
                        k1.q.I(a3.h_2.g, keyHashValue, composerImpl);
                        k1.q.E(composerImpl, a3.h_2.h);
                        k1.q.I(a3.h_2.d, nodeModifier, composerImpl);
                        // Shows the placeholder label while the field is empty and the state is off
                        if (str.length() == 0 && !(Boolean) state.getValue()) {
                            // Each branch brackets its output between d0, with its own constant,
                            // and q(false).
                            composerImpl.d0(-1300961976);
                            // The label uses placeholderColor from the same colour value, at size
                            // 16.
                            i9_2.b(str2, null, AppThemeKt.placeholderColor((a1.z0_2) composerImpl.k(colorSchemeLocal)), vh.c_2.t(16), null, null, 0L, null, null, 0L,
                                    0, false, 1, 0, null, null, composerImpl, 3072, 3072, 122866);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1300709264);
                            // Only bits 1-3 (mask 0xe) of changed are passed on: with changed 4
                            // the call gets 4, and with 19 it gets 2.
                            innerTextField.invoke(composerImpl, changed & 0xe);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    ij.a_2 onDismiss = (ij.a_2) text;
                    w.i0_2 panelState = (w.i0_2) label;
                    u1.d_2 content = (u1.d_2) contentColor;
                    v.x_2 scope = (v.x_2) obj;
                    k1.k composer = (k1.k) obj2;
                    ((Integer) obj3).getClass();
                    jj.l_2.e(scope, "$this$AnimatedVisibility");
                    e0.h0_2 fillSize = h2_2.c;
                    y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    int keyHash = Long.hashCode(composerImpl.T);
                    m1_2 localMap = composerImpl.m();
                    a2.p_2 nodeModifier = a2.a_2.c(fillSize, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    // The box node started here holds the backdrop and then the panel, and is
                    // matched by the final q(true).
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, boxPolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    Integer keyHashValue = keyHash;
                    k1.q.I(a3.h_2.g, keyHashValue, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, nodeModifier, composer);
                    // Full-size clickable backdrop that dismisses the panel
                    Object cachedInteractionSource = composerImpl.R();
                    // The interaction source comes from R() unless R() returns the k1.j.a marker,
                    // in which case v9.a_2.l builds one. onDismiss is passed to y.n_2.k along with
                    // the fill-size modifier.
                    e0.q.a(y.n_2.k(fillSize, (c0.k) (cachedInteractionSource == k1.j.a ? v9.a_2.l(composerImpl) : cachedInteractionSource), null, false, null, onDismiss, 28), composer, 0);
                    a2.g_2 panelAlignment = a2.b_2.h;
                    // Emitted after the backdrop in the same box, at full width, aligned by
                    // panelAlignment and given the height field.
                    ReaderPopups.Panel(panelState, h2_2.d(e0.u_2.a.a(a2.m_2.a, panelAlignment), 1.0F), height, content, composer, 0);
                    composerImpl.q(true);
                    return ui.q.a;
                }
        }
    }

    /**
     * Kind 0 constructor: the text and label Strings go into text and label, and mutableState goes
     * into contentColor.
     */
    public InputFieldLambda(float height, String str, String str2, k1.y0_2 mutableState) {
        this.kind = 0;
        this.height = height;
        text = str;
        label = str2;
        contentColor = mutableState;
    }

    /**
     * Kind 1 constructor: the dismiss callback, panel state and content go into text, label and
     * contentColor.
     */
    public InputFieldLambda(ij.a_2 onDismiss, w.i0_2 panelState, float height, u1.d_2 content) {
        this.kind = 1;
        this.text = onDismiss;
        this.label = panelState;
        this.height = height;
        this.contentColor = content;
    }
}
