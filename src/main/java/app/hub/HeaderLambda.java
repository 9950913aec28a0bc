/*
 * Builds a header by passing h1.d_2.a a TextContent for the title and a SyncStatusContent for the
 * AppHomeState, along with a color set that u1_2.a makes from the two captured colors.
 */
package app.hub;

import app.ui.effects.u1_2;
import app.home.SyncStatusContent;
import app.home.TextContent;
import app.home2.AppHomeState;

public final class HeaderLambda implements ij.e_2 {
    public final long $textColor;
    public final long $backgroundColor;
    public final String $title;
    public final AppHomeState $navigator;

    public HeaderLambda(final long textColor, final long backgroundColor, final String title, final AppHomeState navigator) {
        this.$textColor = textColor;
        this.$backgroundColor = backgroundColor;
        this.$title = title;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The untyped entry point unboxes its arguments, delegates to the typed invoke and always
        // returns ui.q.a.
        invoke((k1.k) object, (Integer) object2);
        return ui.q.a;
    }

    public final void invoke(k1.k composer, int changed) {
        // A changed value whose low two bits equal 2 gives false, and any other value gives true;
        // U uses that flag to decide between building the header and calling X.
        boolean shouldExecute = (changed & 3) != 2;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (!composerImpl.U(changed & 1, shouldExecute)) {
            composerImpl.X();
            return;
        }
        final long backgroundColor = this.$backgroundColor;
        final long textColor = this.$textColor;
        h1.d_2.a(u1.e_2.e(-978393295, new TextContent(1, backgroundColor, this.$title), composer), null,
                u1.e_2.e(-429853073, new SyncStatusContent(this.$navigator, backgroundColor), composer), null, 0.0F, null,
                u1_2.a(textColor, textColor, backgroundColor, backgroundColor, backgroundColor, composer), composer, 390, 186);
    }
}
