/*
 * Two-argument composable lambda that takes a composer and a flags integer and picks one of three
 * bodies by kind. Kind 0 forwards the Boolean held in a state to n2_2.a.a. Kind 1 emits a
 * Row-style node and runs the stored b1's content inside it. Other kinds emit a Box-style node
 * tagged "Container" around a stored composable. Every body first asks the composer's U whether to
 * run and otherwise calls X, and both node-emitting kinds follow the same setup order.
 */
package app.ui.compose;

import app.ui.n2_2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.f2_2;

import app.ui.effects.b1;

import k1.h0_2;
import k1.m1_2;
import k1.y0_2;

import y2.o0_2;
import y2.x_2;

public final class ComposeContent implements ij.e_2 {
    public final int kind;
    public final Object content;

    public ComposeContent(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                // changed is false only when the two low bits are exactly 2. For example, flags 2
                // or 6 gives false, while 0, 1 or 3 gives true; bit 0 is passed separately as
                // force.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    n2_2.a.a((Boolean) ((y0_2) this.content).getValue(), null, composer, 0);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 1: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    // Row node holding the stored content
                    e0.b_2 arrangement = e0.i_2.b;
                    a2.f_2 verticalAlignment = a2.b_2.k;
                    ij.f_2 rowContent = ((b1) this.content).f;
                    d2_2 measurePolicy = b2_2.a(arrangement, verticalAlignment, composer, 54);
                    int compositeKeyHash = k1.q.u(composer);
                    m1_2 localMap = composerImpl.m();
                    a2.p_2 materializedModifier = a2.a_2.c(a2.m_2.a, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composerImpl.h0();
                    // S chooses between l(nodeFactory) and r0(). The k1.q.I calls that follow then
                    // apply the measure policy, the local map, the key hash and the modifier, in
                    // that order.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, measurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    a3.f_2 setKeyHash = a3.h_2.g;
                    // The key hash is written only when S is set or the value from R() differs
                    // from compositeKeyHash, so an unchanged hash skips the write.
                    if (composerImpl.S || !jj.l_2.a(composerImpl.R(), compositeKeyHash)) {
                        a1.d_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
                    }
                    k1.q.I(a3.h_2.d, materializedModifier, composer);
                    Integer contentFlags = 6;
                    // The row content receives f2_2.a as its receiver and the fixed flag value 6,
                    // and q(true) is called only after the content has run.
                    rowContent.invoke(f2_2.a, composer, contentFlags);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    // Box node tagged "Container" holding the stored content
                    a2.p_2 layoutModifier = x_2.m(a2.m_2.a, "Container");
                    ij.e_2 boxContent = (ij.e_2) this.content;
                    // The Box measure policy comes from e0.q.d with a2.b_2.a and true. The tagged
                    // layout modifier goes through a2.a_2.c before it is applied.
                    o0_2 measurePolicy = e0.q.d(a2.b_2.a, true);
                    int compositeKeyHash = k1.q.u(composer);
                    m1_2 localMap = composerImpl.m();
                    a2.p_2 materializedModifier = a2.a_2.c(layoutModifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, measurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    a3.f_2 setKeyHash = a3.h_2.g;
                    if (composerImpl.S || !jj.l_2.a(composerImpl.R(), compositeKeyHash)) {
                        a1.d_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
                    }
                    k1.q.I(a3.h_2.d, materializedModifier, composer);
                    // The stored content is called with flags 0, unlike the Row body's 6.
                    boxContent.invoke(composer, 0);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }
}
