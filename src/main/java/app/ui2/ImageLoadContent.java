/*
 * Draws one of two composable contents, with caseIndex choosing the branch when d is called.
 * Branch 0 builds a layout node from a modifier and places a checked control inside it; the
 * control reads checkedState and reports changes through the callback. Any other caseIndex handles
 * a Landscapist image state: it converts the state for the Glide request type and draws a painter
 * only when the result carries a non-null Drawable. The composer is passed through every call, and
 * each node or group opened here is closed before d returns.
 */
package app.ui2;

import app.ui.o7_2;

import android.graphics.drawable.Drawable;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.glide.GlideRequestType;

import k1.o2_2;
import k1.p2_2;

public final class ImageLoadContent implements ij.g_2 {
    /**
     * Chooses the branch in d; any value other than 0 falls to the image branch.
     */
    public final int caseIndex;
    /**
     * Its type depends on the branch: the change callback in branch 0, the Glide request type
     * otherwise.
     */
    public final Object first;
    public final Object second;

    /**
     * The constructor takes caseIndex last, in a different order from the fields.
     */
    public ImageLoadContent(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object d(Object arg0, Object arg1, Object arg2, Object arg3) {
        switch (caseIndex) {
            case 0:
                {
                    ij.c_2 onCheckedChange = (ij.c_2) first;
                    o2_2 checkedState = (o2_2) this.second;
                    a2.p_2 modifier = (a2.p_2) arg1;
                    k1.k composer = (k1.k) arg2;
                    ((Integer) arg3).getClass();
                    jj.l_2.e(modifier, "modifier");
                    e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.b, a2.b_2.k, composer, 54);
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap = composerImpl.m();
                    a2.p_2 materializedModifier = a2.a_2.c(modifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    // The node is created through nodeFactory when S is true and reused through r0
                    // otherwise; the setters below run in both cases.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, rowPolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    Integer keyHash = compositeKeyHash;
                    k1.q.I(a3.h_2.g, keyHash, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materializedModifier, composer);
                    boolean checked = (Boolean) checkedState.getValue();
                    p2_2 colorsLocal = a1.a1_2.a;
                    // checked is re-read from the state on each call, and the colors come from two
                    // lookups of the same local.
                    o7_2.a(checked, onCheckedChange, null, false,
                            a1.d1.u(((a1.z0_2) composerImpl.k(colorsLocal)).h(), ((a1.z0_2) composerImpl.k(colorsLocal)).g(), composer, 1020), composer, 0, 28);
                    // Closes the node opened above; without it the node structure would be
                    // unbalanced.
                    composerImpl.q(true);
                    return ui.q.a;
                }
            default:
                {
                    GlideRequestType requestType = (GlideRequestType) first;
                    ImageOptions imageOptions = (ImageOptions) this.second;
                    e0.v_2 scope = (e0.v_2) arg0;
                    ImageLoadState state = (ImageLoadState) arg1;
                    k1.k composer = (k1.k) arg2;
                    int changed = (Integer) arg3;
                    jj.l_2.e(scope, "$this$ImageRequest");
                    jj.l_2.e(state, "imageState");
                    // When neither 0x10 nor 0x20 is set, one of them is added from g(state): 32
                    // when it returns true, else 16.
                    if ((changed & 0x30) == 0) {
                        changed |= ((k1.h0_2) composer).g(state) ? 32 : 16;
                    }
                    // Skipping is possible only when bits 0x80 and 0x10 are set and bit 0 is
                    // clear. For example, 0x90 gives 144 (skip unless forced), while 0xA0 masks to
                    // 0x80 and runs.
                    boolean shouldRun = (changed & 0x91) != 144;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRun)) {
                        ug.h_2 result = ug.i_2.a(state, requestType);
                        // Both paths open a group with its own key and close it with q(false), so
                        // the group count stays the same whichever path is taken.
                        if (result instanceof ug.g_2) {
                            composerImpl.d0(-1311423400);
                            Object drawable = ((ug.g_2) result).a;
                            // A success result with no drawable closes the group and draws
                            // nothing.
                            if (drawable == null) {
                                composerImpl.q(false);
                            } else {
                                m2.c_2 painter = a.a_2.D((Drawable) drawable, vi.t_2.a, composer, 48);
                                yh.a_2.b(imageOptions, a2.m_2.a, painter, composer, 560);
                                composerImpl.q(false);
                            }
                        } else {
                            composerImpl.d0(-1311161047);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
