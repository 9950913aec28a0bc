/*
 * Callback that carries a modifier and content and picks a drawing path by mode. Mode 0 calls
 * Components.contentBox again, mode 1 invokes the content itself with the modifier, and any other
 * mode calls CardLayouts.cardContainer.
 */
package app.ui2;

import app.cards.CardLayouts;

public final class ContentSlot
implements ij.e_2 {
    public final u1.d_2 content;
    public final int mode;
    public final a2.p_2 modifier;

    /**
     * changed is accepted but not stored; the restart paths pass k1.q.K(49) as flags instead.
     */
    public ContentSlot(a2.p_2 modifier, u1.d_2 content, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * Fixes mode 1, the path that invokes content directly.
     */
    public ContentSlot(u1.d_2 content, a2.p_2 modifier) {
        this.mode = 1;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        k1.k composer = (k1.k) composerArg;
        int changed = (Integer) changedArg;
        switch (mode) {
            default: {
                int flags = k1.q.K(49);
                CardLayouts.cardContainer(this.modifier, this.content, composer, flags);
                return ui.q.a;
            }
            case 0: {
                int flags = k1.q.K(49);
                Components.contentBox(this.modifier, this.content, composer, flags);
                return ui.q.a;
            }
            case 1:
        }
        // Content runs with flags 48 only when U accepts forced and dirty. dirty is false when the
        // low two bits of changed equal 2, as with changed 2 or 6.
        boolean dirty = (changed & 3) != 2;
        int forced = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forced, dirty)) {
            Integer flags = 48;
            this.content.invoke(this.modifier, composer, flags);
            return ui.q.a;
        }
        composerImpl.X();
        return ui.q.a;
    }
}
