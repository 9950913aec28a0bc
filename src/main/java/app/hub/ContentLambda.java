/*
 * Holds one captured function and one BackdropState, and runs one of two bodies chosen by mode.
 * The non-zero mode applies padding values to h2_2.c through e0.c_2.z and hands e0.c_2.a a wrapped
 * mode-0 instance of this class. Mode 0 reads a height from its scope and derives an offset from
 * it. It keeps a HubLoginLogCoroutine keyed to that height, then calls the captured function with
 * the BackdropState and the offset.
 */
package app.hub;

import app.backdrop.BackdropState;
import app.insets.h2_2;
import app.insets.v1_2;

public final class ContentLambda implements ij.f_2 {
    public final int mode;
    public final u1.d_2 $modifier;
    public final BackdropState $content;

    public ContentLambda(final u1.d_2 function2, final BackdropState backdropState, final int mode) {
        this.mode = mode;
        this.$modifier = function2;
        this.$content = backdropState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.mode) {
            case 0: {
                e0.v_2 boxWithConstraintsScope = (e0.v_2) object;
                k1.k composer = (k1.k) object2;
                int changed = (Integer) object3;
                // When the bits in 6 are clear, this ORs in 4 if g returns true for the scope and
                // 2 otherwise; with changed 0 and g true, changed becomes 4, and 4 & 0x13 is 0, so
                // shouldExecute is true.
                if ((changed & 6) == 0) {
                    changed |= ((k1.h0_2) composer).g(boxWithConstraintsScope) ? 4 : 2;
                }
                boolean shouldExecute = (changed & 0x13) != 18;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, shouldExecute)) {
                    final float maxHeight = boxWithConstraintsScope.a();
                    float f = 0;
                    // The offset stays 0 unless the height compares above 0; a height of 100 gives
                    // an offset of about 24.33.
                    if (y3.f_2.a(maxHeight, f) > 0) {
                        f = 0.24327941F * maxHeight;
                    }
                    y3.f_2 maxHeightDp = new y3.f_2(maxHeight);
                    boolean heightChanged = composerImpl.d(maxHeight);
                    Object effect = composerImpl.R();
                    // The coroutine object is rebuilt and stored with o0 only when d reports a new
                    // height or R returns the k1.j.a marker, so an unchanged height reuses the
                    // stored object.
                    if (heightChanged || effect == k1.j.a) {
                        effect = new HubLoginLogCoroutine(maxHeight, null);
                        composerImpl.o0(effect);
                    }
                    k1.q.f((ij.e_2) effect, maxHeightDp, composer);
                    y3.f_2 offsetDp = new y3.f_2(f);
                    Integer integer = 0;
                    this.$modifier.d(this.$content, offsetDp, composer, integer);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                v1_2 paddingValues = (v1_2) object;
                k1.k composer = (k1.k) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    changed |= ((k1.h0_2) composer).g(paddingValues) ? 4 : 2;
                }
                boolean shouldExecute = (changed & 0x13) != 18;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, shouldExecute)) {
                    // A fresh mode-0 ContentLambda with the same captured values becomes the
                    // padded container's content, so the height-and-offset path above runs inside
                    // it.
                    e0.c_2.a(e0.c_2.z(h2_2.c, paddingValues), null, false,
                            u1.e_2.e(1413113894, new ContentLambda(this.$modifier, this.$content, 0), composer), composer,
                            3072, 6);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }
}
