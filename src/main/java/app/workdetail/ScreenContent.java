/*
 * Emits one of three fixed layouts, chosen by index. In every layout, vh.c_2.H takes each element
 * together with the shared timestamp and callback. Index 0 and the default both open an outer node
 * with a full block, then an inner node of bars; index 0 puts two bars in that inner node and the
 * default puts one. Index 1 lays out five StatCell calls in one node instead. Each branch first
 * tests the change mask and, when U rejects it, only calls X().
 */
package app.workdetail;

public final class ScreenContent implements ij.e_2 {
    public final int index;

    public final long timestamp;
    public final qc.e_2 callback;

    public ScreenContent(long timestamp, qc.e_2 callback, int index) {
        this.index = index;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int changed = (Integer) obj2;
        // Recomposition may be skipped when no parameter changed.
        boolean shouldCompose = (changed & 3) != 2;
        // With changed = 2 the flag is false; with 0, 1 or 3 it is true, since only the low two
        // bits are tested. The chosen case then passes changed & 1 and this flag to U.
        switch (this.index) {
            case 0: {
                k1.h0_2 composer3 = (k1.h0_2) composer;
                a3.p2_2 applier = composer3.a;
                if (composer3.U(changed & 1, shouldCompose)) {
                    e0.d_2 biasAlignment2 = e0.i_2.c;
                    a2.e_2 cornerCfg = a2.b_2.m;
                    // Outer node: its layout value is built from alignment c and b_2.m. It is then
                    // opened with h0, created by l(factory) when S is true, or resumed with r0
                    // otherwise.
                    e0.x_2 wrapLineLeft = e0.w_2.a(biasAlignment2, cornerCfg, composer, 0);
                    int duration = Long.hashCode(composer3.T);
                    k1.m1_2 onBounds = composer3.m();
                    a2.m_2 util = a2.m_2.a;
                    a2.p_2 fillW = a2.a_2.c(util, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    composer3.h0();
                    if (composer3.S) {
                        composer3.l(factory);
                    } else {
                        composer3.r0();
                    }
                    // These setters are held in locals because the inner node reuses the same
                    // ones.
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, wrapLineLeft, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, onBounds, composer);
                    Integer num = duration;
                    a3.f_2 setCompositeKeyHash = a3.h_2.g;
                    k1.q.I(setCompositeKeyHash, num, composer);
                    a3.e_2 collectedWidths = a3.h_2.h;
                    k1.q.E(composer, collectedWidths);
                    a3.f_2 isOverflowing = a3.h_2.d;
                    k1.q.I(isOverflowing, fillW, composer);
                    float wrapLineRight = 0.72f;
                    a2.p_2 channelViewModel = e0.c_2.k(e0.h2_2.d(util, 1.0F), wrapLineRight);
                    long totalWeight = this.timestamp;
                    qc.e_2 itemFactory = this.callback;
                    // The same timestamp and callback reach every vh.c_2.H call in this case, so
                    // all the elements share them.
                    e0.q.a(vh.c_2.H(channelViewModel, totalWeight, itemFactory), composer, 0);
                    float f = 10;
                    a2.p_2 width2 = e0.c_2.B(util, f, f);
                    // The inner node takes spacing g(6) and the outer node's b_2.m, with a flag
                    // argument of 6 where the outer node passed 0.
                    e0.x_2 cornerCfg2 = e0.w_2.a(e0.i_2.g(6), cornerCfg, composer, 6);
                    int cellWidth = Long.hashCode(composer3.T);
                    k1.m1_2 channel = composer3.m();
                    a2.p_2 spaceBox = a2.a_2.c(width2, composer);
                    composer3.h0();
                    if (composer3.S) {
                        composer3.l(factory);
                    } else {
                        composer3.r0();
                    }
                    k1.q.I(setMeasurePolicy, cornerCfg2, composer);
                    k1.q.I(setLocals, channel, composer);
                    i4.b_2.t(cellWidth, composer, setCompositeKeyHash, composer, collectedWidths);
                    k1.q.I(isOverflowing, spaceBox, composer);
                    // The two bars differ only in their d and f arguments: 0.9f with 14, then 0.5f
                    // with 12. Both pass corner 4 to n0.f_2.a.
                    a2.p_2 label = e0.h2_2.f(e0.h2_2.d(util, 0.9f), 14);
                    float corner = 4;
                    e0.q.a(vh.c_2.H(e2.h_2.b(label, n0.f_2.a(corner)), totalWeight, itemFactory), composer, 0);
                    e0.q.a(vh.c_2.H(e2.h_2.b(e0.h2_2.f(e0.h2_2.d(util, 0.5f), 12), n0.f_2.a(corner)), totalWeight, itemFactory), composer, 0);
                    // These two calls match the two h0 calls, closing the inner node first and
                    // then the outer one; dropping one would leave a node open.
                    composer3.q(true);
                    composer3.q(true);
                } else {
                    composer3.X();
                }
                return ui.q.a;
            }
            case 1: {
                k1.h0_2 composer7 = (k1.h0_2) composer;
                if (composer7.U(changed & 1, shouldCompose)) {
                    float f2 = 16;
                    // One node with padding 16 and spacing g(8). The same 16 is reused as the
                    // first StatCell's second argument.
                    a2.p_2 color = e0.c_2.A(a2.m_2.a, f2);
                    e0.x_2 alignWithin = e0.w_2.a(e0.i_2.g(8), a2.b_2.m, composer, 6);
                    int beyondOffset = Long.hashCode(composer7.T);
                    k1.m1_2 cornerCfg3 = composer7.m();
                    a2.p_2 spaceBox2 = a2.a_2.c(color, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory2 = a3.h_2.b;
                    composer7.h0();
                    if (composer7.S) {
                        composer7.l(factory2);
                    } else {
                        composer7.r0();
                    }
                    k1.q.I(a3.h_2.f, alignWithin, composer);
                    k1.q.I(a3.h_2.e, cornerCfg3, composer);
                    Integer num3 = beyondOffset;
                    k1.q.I(a3.h_2.g, num3, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, spaceBox2, composer);
                    long cls = this.timestamp;
                    qc.e_2 itemFactory2 = this.callback;
                    // One StatCell with 0.28f and 16, then four with 1.0f and 12, so five cells
                    // are emitted in all.
                    WorkDetailKt.StatCell(0.28f, f2, cls, itemFactory2, composer, 54);
                    // The loop is bracketed by d0 with a fixed key and q(false). This pair is
                    // separate from the q(true) that closes the node.
                    composer7.d0(-721444561);
                    int i = 0;
                    while (i < 4) {
                        WorkDetailKt.StatCell(1.0f, 12, cls, itemFactory2, composer, 54);
                        i++;
                    }
                    composer7.q(false);
                    composer7.q(true);
                } else {
                    composer7.X();
                }
                return ui.q.a;
            }
            default: {
                k1.h0_2 composer10 = (k1.h0_2) composer;
                a3.p2_2 applier2 = composer10.a;
                if (composer10.U(changed & 1, shouldCompose)) {
                    // Same structure as case 0 up to the inner node, but the inner node holds only
                    // the 0.9f, 14 bar.
                    e0.d_2 bias = e0.i_2.c;
                    a2.e_2 cornerCfg4 = a2.b_2.m;
                    e0.x_2 box = e0.w_2.a(bias, cornerCfg4, composer, 0);
                    int update = Long.hashCode(composer10.T);
                    k1.m1_2 dp = composer10.m();
                    a2.m_2 util5 = a2.m_2.a;
                    a2.p_2 safeResultContract = a2.a_2.c(util5, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory3 = a3.h_2.b;
                    composer10.h0();
                    if (composer10.S) {
                        composer10.l(factory3);
                    } else {
                        composer10.r0();
                    }
                    a3.f_2 setMeasurePolicy2 = a3.h_2.f;
                    k1.q.I(setMeasurePolicy2, box, composer);
                    a3.f_2 setLocals2 = a3.h_2.e;
                    k1.q.I(setLocals2, dp, composer);
                    Integer num4 = update;
                    a3.f_2 setCompositeKeyHash2 = a3.h_2.g;
                    k1.q.I(setCompositeKeyHash2, num4, composer);
                    a3.e_2 collectedWidths2 = a3.h_2.h;
                    k1.q.E(composer, collectedWidths2);
                    a3.f_2 setModifier2 = a3.h_2.d;
                    k1.q.I(setModifier2, safeResultContract, composer);
                    float f3 = 0.72f;
                    a2.p_2 label2 = e0.c_2.k(e0.h2_2.d(util5, 1.0F), f3);
                    long cls2 = this.timestamp;
                    qc.e_2 managed = this.callback;
                    e0.q.a(vh.c_2.H(label2, cls2, managed), composer, 0);
                    float f4 = 10;
                    a2.p_2 color3 = e0.c_2.B(util5, f4, f4);
                    int r5 = 6;
                    // r5 = 6 goes both to g and to the flag argument, matching case 0's literal
                    // 6s.
                    e0.x_2 prefs2 = e0.w_2.a(e0.i_2.g(r5), cornerCfg4, composer, r5);
                    int llItem = Long.hashCode(composer10.T);
                    k1.m1_2 llItems = composer10.m();
                    a2.p_2 destinationDetail = a2.a_2.c(color3, composer);
                    composer10.h0();
                    if (composer10.S) {
                        composer10.l(factory3);
                    } else {
                        composer10.r0();
                    }
                    k1.q.I(setMeasurePolicy2, prefs2, composer);
                    k1.q.I(setLocals2, llItems, composer);
                    i4.b_2.t(llItem, composer, setCompositeKeyHash2, composer, collectedWidths2);
                    k1.q.I(setModifier2, destinationDetail, composer);
                    int margin = 4;
                    a2.p_2 verticalPadding = e0.h2_2.f(e0.h2_2.d(util5, 0.9f), 14);
                    e0.q.a(vh.c_2.H(e2.h_2.b(verticalPadding, n0.f_2.a(margin)), cls2, managed), composer, 0);
                    // Closes the inner node and then the outer node, as in case 0.
                    composer10.q(true);
                    composer10.q(true);
                } else {
                    // Reached when U returns false.
                    composer10.X();
                }
                return ui.q.a;
            }
        }
    }
}
