/*
 * Draws ComposeScreens.AppHomeCard for the held tag and AppHomeState in one of five variants
 * chosen by index. Each variant first runs the same check on the changed bits and calls X when it
 * fails. Otherwise it passes tag and content unchanged and varies the boolean flags, the text
 * color, the font size and the two trailing ints. Cases 1 and 2 make the same call.
 */
package app.ui2;

import app.home2.AppHomeState;
import app.ui.compose2.ComposeScreens;

public final class TimedContent implements ij.e_2 {
    /**
     * 0 to 3 have their own cases; any other value takes the default, which passes no color and no
     * size.
     */
    public final int index;
    public final AppHomeState content;
    public final String tag;

    /**
     * The index is the last constructor argument and the tag the first, unlike the field order.
     */
    public TimedContent(String str, AppHomeState appHomeState, int i) {
        this.index = i;
        this.tag = str;
        this.content = appHomeState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Case 0 takes its color from composerImpl.k(a1.a1_2.a), while cases 1 and 2
                    // use Components.textColor; both results are wrapped in h2.v_2 before the
                    // call.
                    long color = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).c();
                    h2.v_2 textColor = new h2.v_2(color);
                    // Cases 0 to 3 all derive fontSize from 17 through vh.c_2.t and wrap it in
                    // y3.o_2.
                    long fontSize = vh.c_2.t(17);
                    // composerImpl is the same object as composer after the cast, so passing it
                    // here matches what the other cases pass.
                    ComposeScreens.AppHomeCard(this.tag, this.content, true, textColor, new y3.o_2(fontSize), true, null, null, composerImpl, 221568, 192);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 1: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    long fontSize = vh.c_2.t(17);
                    long color = Components.textColor(composer);
                    // Case 1 passes false where case 0 passes true, and ends with 221184 and 196
                    // instead of 221568 and 192.
                    ComposeScreens.AppHomeCard(this.tag, this.content, false, new h2.v_2(color), new y3.o_2(fontSize), true, null, null, composer, 221184, 196);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 2: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    long fontSize = vh.c_2.t(17);
                    long color = Components.textColor(composer);
                    ComposeScreens.AppHomeCard(this.tag, this.content, false, new h2.v_2(color), new y3.o_2(fontSize), true, null, null, composer, 221184, 196);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 3: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    long fontSize = vh.c_2.t(17);
                    // Case 3 keeps the 17 size and the true flag but passes null for the color,
                    // with 200 as its final int.
                    ComposeScreens.AppHomeCard(this.tag, this.content, true, null, new y3.o_2(fontSize), true, null, null, composer, 221568, 200);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Only tag and content are set: both booleans are false, the other arguments
                    // are null, and the ints are 0 and 252.
                    ComposeScreens.AppHomeCard(this.tag, this.content, false, null, null, false, null, null, composer, 0, 252);
                } else {
                    composerImpl.X();
                }
                // Each branch returns ui.q.a on both the drawing path and the X path.
                return ui.q.a;
            }
        }
    }
}
