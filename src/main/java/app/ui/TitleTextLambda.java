/*
 * Renders text for one of four bodies chosen by id, each reading a k1.k and an Integer flag word
 * from the second and third arguments. Ids 0 and 2 show the stored text as is. Id 1 builds a
 * bordered box holding a pro-member validity string, picked by whether the text is a lifetime
 * label. Any other id shows the text with a color and style read through k. Every body calls X
 * instead of drawing when U returns false.
 */
package app.ui;

import app.ui.a1_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary;

public final class TitleTextLambda implements Function3 {
    public final int id;
    public final String text;

    /**
     * Arguments come in text-then-id order, the reverse of the field order, so callers pass the
     * string first.
     */
    public TitleTextLambda(String text, int id) {
        this.id = id;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Several small bodies share this class; id selects the one to run.
        switch (this.id) {
            case 0: {
                k1.k composer = (k1.k) second;
                int flags = (Integer) third;
                // 0x11 tests bits 0 and 4; execute is false only when bit 4 is set and bit 0 is
                // clear, so flags 16 gives false while 0, 1 and 17 give true.
                boolean execute = (flags & 0x11) != 16;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    i9_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                e0.v_2 scope = (e0.v_2) first;
                k1.k composer = (k1.k) second;
                int flags = (Integer) third;
                // When bits 1 and 2 are both clear, the flags gain 4 if g(scope) returns true and
                // 2 otherwise, so the test below always sees one of those bits set.
                if ((flags & 6) == 0) {
                    flags |= ((k1.h0_2) composer).g(scope) ? 4 : 2;
                }
                // 0x13 masks bits 0, 1 and 4: with flags 16 and g false the value becomes 18 and
                // execute is false, while g true gives 20, masked to 16, so execute is true.
                boolean execute = (flags & 0x13) != 18;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    float maxWidth = scope.b();
                    HubAuthSubscriptionSummary.Companion companion = HubAuthSubscriptionSummary.Companion;
                    String label = this.text;
                    String display;
                    // A lifetime label selects the fixed lifetime string; any other label is
                    // formatted into setting_pro_member_valid_until. Each branch uses its own
                    // integer, 1433911211 or 1434066552, and the else branch runs its lookup
                    // between d0 and q(false).
                    if (companion.isLifetimeLabel(label)) {
                        display = bm.u1_2.o(composerImpl, 1433911211, R.string.setting_pro_member_valid_lifetime, composer, false);
                    } else {
                        composerImpl.d0(1434066552);
                        display = a.a_2.H(R.string.setting_pro_member_valid_until, new Object[]{label}, composer);
                        composerImpl.q(false);
                    }
                    float borderWidth = 1;
                    long borderColor = h2.f0_2.d(4293444935L);
                    n0.e_2 shape = n0.f_2.a(999);
                    a2.m_2 base = a2.m_2.a;
                    a2.p_2 modifier = e0.c_2.B(y.n_2.h(base, borderWidth, borderColor, shape), 8, 3);
                    y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
                    int hashCode = Long.hashCode(composerImpl.T);
                    k1.m1_2 localMap = composerImpl.m();
                    a2.p_2 materialized = a2.a_2.c(modifier, composer);
                    a3.g_2 factory = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, measurePolicy, composer);
                    k1.q.I(a3.h_2.e, localMap, composer);
                    k1.q.I(a3.h_2.g, Integer.valueOf(hashCode), composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materialized, composer);
                    long textColor = h2.f0_2.d(4294959242L);
                    long fontSize = vh.c_2.t(10);
                    // The value read from scope.b() at the start of this branch is passed on here
                    // through e0.h2_2.q, along with 0.0F and 1.
                    i9_2.b(display, e0.h2_2.q(base, 0.0F, maxWidth, 1), textColor, fontSize, null, null, 0L, null, new w3.k(5), 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120304);
                    // q(true) follows the h0 call above within the same branch, with the text call
                    // between the two.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Identical to case 0.
            case 2: {
                k1.k composer = (k1.k) second;
                int flags = (Integer) third;
                boolean execute = (flags & 0x11) != 16;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    i9_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Serves every id other than 0, 1 and 2; the color comes from d() on what k returns
            // for a1_2.a, and the style is a copy of k_2 from k9_2.b with p3.k.g substituted.
            default: {
                k1.k composer = (k1.k) second;
                int flags = (Integer) third;
                boolean execute = (flags & 0x11) != 16;
                int lowBit = flags & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(lowBit, execute)) {
                    long color = ((z0_2) composerImpl.k(a1_2.a)).d();
                    l3.m0_2 style = l3.m0_2.a(((j9_2) composerImpl.k(k9_2.b)).k_2, 0L, 0L, p3.k.g, null, 0L, 0L, null, null, 16777211);
                    i9_2.b(this.text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65530);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
