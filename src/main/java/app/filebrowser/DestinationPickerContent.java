/*
 * Renders one of two pieces of picker content from a two-argument callback: when $hasTitle is set
 * it draws a localized destination-picker title in a looked-up text style, otherwise it draws
 * ComposeScreens.CoverModeSwitch driven by $selected and $content. Both branches are bracketed by
 * a d0 call with a branch-specific key and a q(false) call, and the callback always returns
 * ui.q.a.
 */
package app.filebrowser;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.ui.compose2.ComposeScreens;
import net.fenriria.app.R;

public final class DestinationPickerContent implements ij.e_2 {
    public final boolean $hasTitle;
    public final boolean $selected;
    public final ij.c_2 $content;

    public DestinationPickerContent(boolean hasTitle, boolean selected, ij.c_2 content) {
        this.$hasTitle = hasTitle;
        this.$selected = selected;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k1.k composer = (k1.k) p1;
        int changed = (Integer) p2;
        // True unless the low two bits of changed equal 2; e.g. changed 6 (binary 110) gives
        // false, changed 5 gives true.
        boolean shouldCompose = (changed & 3) != 2;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(changed & 1, shouldCompose)) {
            if (this.$hasTitle) {
                composerImpl.d0(-688070701);
                String title = a.a_2.I(composer, R.string.upload_pick_destination_title);
                l3.m0_2 textStyle = ((j9_2) composerImpl.k(k9_2.b)).c;
                i9_2.b(title, null, ((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0L, null, null, 0L, null, null, 0L, 0,
                        false, 2, 0, null, textStyle, composer, 0, 3072, 57338);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-687746317);
                a2.p_2 modifier = e0.c_2.E(e0.h2_2.d(a2.m_2.a, 1.0F), 8, 0.0F, 0.0F, 0.0F, 14);
                ComposeScreens.CoverModeSwitch(this.$selected, this.$content, 0, 0, modifier, composer, 24576, 12);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
