/*
 * Emits three layers into one composable scope: an image inside its own node, a block built by
 * tf.b_2.b from remembered callbacks, and a gradient layer. The constructor fixes the modifier,
 * two colours and the image source, and invoke receives the scope, the composer and a change mask.
 * Two values read from the scope's constraints decide where the gradient starts and how long it
 * is, and baseColor sets its stops. When the U check on the composer fails, only X() runs and
 * nothing is emitted.
 */
package app.workdetail;

import actions.IndexedAction;
import app.hub.SwitchBackdropFunction;
import providers.IndexedProvider;

import java.util.ArrayList;
import java.util.List;

public final class BoxWithConstraintsContent implements ij.f_2 {
    public final uf.a_2 modifier;
    public final long topColor;
    public final long baseColor;
    public final Object text;

    public BoxWithConstraintsContent(uf.a_2 modifier, long topColor, long baseColor, Object text) {
        this.modifier = modifier;
        this.topColor = topColor;
        this.baseColor = baseColor;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0.v_2 prelude = (e0.v_2) obj;
        k1.k brush = (k1.k) obj2;
        int launchEffect = (Integer) obj3;
        jj.l_2.e(prelude, "$this$BoxWithConstraints");
        // When the bits under mask 6 are clear, they are filled in from g(prelude): 4 if it
        // returns true, otherwise 2. Example: obj3 = 0 with g true gives 4.
        if ((launchEffect & 6) == 0) {
            launchEffect |= ((k1.h0_2) brush).g(prelude) ? 4 : 2;
        }
        int sideEffect = launchEffect;
        // Mask 19 covers bits 1, 2 and 16, and the flag is false only when they equal exactly 18.
        // With the example value 4, 4 & 19 = 0, so the flag is true.
        boolean shouldCompose = (sideEffect & 19) != 18;
        k1.h0_2 composerImpl = (k1.h0_2) brush;
        if (composerImpl.U(sideEffect & 1, shouldCompose)) {
            // Both values read below come from the scope's field b. Later they give the gradient
            // its start point and its length.
            long constraints = prelude.b;
            float vignetteCenter = y3.a_2.h(constraints);
            float vignetteEdge = y3.a_2.g(constraints);
            e0.h0_2 playCount = e0.h2_2.c;
            uf.a_2 coverRepo = this.modifier;
            a2.p_2 effect = uf.d_2.a(playCount, coverRepo);
            y2.o0_2 measureScope = e0.q.d(a2.b_2.a, false);
            int lineBar = Long.hashCode(composerImpl.T);
            k1.m1_2 mainMetaFlow = composerImpl.m();
            a2.p_2 iconGap = a2.a_2.c(effect, brush);
            a3.i_2.a0.getClass();
            a3.g_2 pageFactory = a3.h_2.b;
            // The node is opened with h0, then created with l(pageFactory) when S is true, or
            // resumed with r0 otherwise. The setter calls that follow apply measureScope,
            // mainMetaFlow, the hash of T and iconGap to this node before q(true) ends it.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(pageFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measureScope, brush);
            k1.q.I(a3.h_2.e, mainMetaFlow, brush);
            Integer num = lineBar;
            a3.f_2 update = a3.h_2.g;
            k1.q.I(update, num, brush);
            a3.e_2 hashSetter = a3.h_2.h;
            k1.q.E(brush, hashSetter);
            a3.f_2 initializer = a3.h_2.d;
            k1.q.I(initializer, iconGap, brush);
            a2.g_2 backdrop = a2.b_2.b;
            Icon2.Image(this.text, null, playCount, null, backdrop, brush, 25008, 8);
            composerImpl.q(true);
            // Each of the four slots below is read with R(). A new object is built and stored with
            // o0 only when R() returns the sentinel k1.j.a, so later calls reuse the stored
            // instance. The two IndexedProvider(21) slots hold separate instances.
            Object R = composerImpl.R();
            k1.c_2 c = k1.j.a;
            if (R == c) {
                R = new IndexedProvider(20);
                composerImpl.o0(R);
            }
            ij.a_2 onAction = (ij.a_2) R;
            Object R2 = composerImpl.R();
            if (R2 == c) {
                R2 = new IndexedAction(16);
                composerImpl.o0(R2);
            }
            ij.c_2 languageRepo = (ij.c_2) R2;
            Object R3 = composerImpl.R();
            if (R3 == c) {
                R3 = new IndexedProvider(21);
                composerImpl.o0(R3);
            }
            ij.a_2 repo = (ij.a_2) R3;
            Object R4 = composerImpl.R();
            if (R4 == c) {
                R4 = new IndexedProvider(21);
                composerImpl.o0(R4);
            }
            ij.a_2 composer = (ij.a_2) R4;
            long sp = this.topColor;
            // This slot is rebuilt when f(sp) returns true as well as when it holds the sentinel.
            boolean activeSlot = composerImpl.f(sp);
            Object R5 = composerImpl.R();
            if (activeSlot || R5 == c) {
                R5 = new SwitchBackdropFunction(sp, 7);
                composerImpl.o0(R5);
            }
            e0.q.a(tf.b_2.b(playCount, coverRepo, onAction, languageRepo, repo, composer, (ij.c_2) R5, 3040), brush, 0);
            float waveBand = Math.max(vignetteCenter, vignetteEdge);
            // The length is 1.05 times the larger of the two measured values. Example: 400 and 800
            // give 800 × 1.05 = 840.
            float limit = waveBand * 1.05f;
            // Gradient stops fading from a translucent to the opaque base color.
            ui.i_2[] 曲线 = {new ui.i_2(Float.valueOf(0.0f), new h2.v_2(h2.v_2.b(this.baseColor, 0.3f))), new ui.i_2(Float.valueOf(0.22f), new h2.v_2(h2.v_2.b(this.baseColor, 0.384f))), new ui.i_2(Float.valueOf(0.4f), new h2.v_2(h2.v_2.b(this.baseColor, 0.63600004f))), new ui.i_2(Float.valueOf(0.58f), new h2.v_2(h2.v_2.b(this.baseColor, 0.916f))), new ui.i_2(Float.valueOf(0.72f), new h2.v_2(this.baseColor)), new ui.i_2(Float.valueOf(1.0f), new h2.v_2(this.baseColor))};
            // The stop pairs are split into two parallel six-element lists, colours from each
            // pair's b and offsets from its a. Index order is kept, so colour i stays matched with
            // offset i.
            List colors = new ArrayList(6);
            int i2 = 0;
            while (i2 < 6) {
                colors.add(new h2.v_2(((h2.v_2) 曲线[i2].b).a));
                i2++;
            }
            List offsets = new ArrayList(6);
            for (int i3 = 0; i3 < 6; i3++) {
                offsets.add(Float.valueOf(((Number) 曲线[i3].a).floatValue()));
            }
            // Packs two floats into one long, with vignetteCenter's raw bits in the high 32 and
            // 0.0f's bits in the low 32. The low half is masked so its sign cannot spill into the
            // high half.
            long top = (long) Float.floatToRawIntBits(vignetteCenter) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            h2.q0_2 coordinate = new h2.q0_2(colors, offsets, top, limit);
            e0.q.a(y.n_2.e(playCount, coordinate, null, 6), brush, 0);
        } else {
            // Reached when U returns false; X() runs instead of emitting any layer.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
