/*
 * Defers one of two composable calls, chosen by branch: 0 calls
 * RemoteLibraryScreenKt.RemoteLibraryContent and 1 calls h1.m_2.c. Values are kept in Object
 * fields, and invoke casts each back to the type its constructor took, so a field's meaning
 * depends on branch. Both paths ignore the Integer second argument and pass k1.q.K(flags | 1)
 * last.
 */
package app.filebrowser;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reader2.ReaderViewModel2;

public final class SwitchingComposableLambda implements ij.e_2 {

    /**
     * Set to 0 or 1 by the constructors; invoke treats any non-zero value as 1.
     */
    public final int branch;

    public final Object contentState;

    public final Object theme;

    public final Object colors;

    public final Object typography;

    public final Object shapes;

    public final boolean visible;

    public final Object content;

    public final int flags;

    /**
     * visible and shapes come in opposite orders in the two constructors. Each lands in the same
     * field either way, and invoke passes them in each callee's own order.
     */
    public SwitchingComposableLambda(RemoteLibraryViewModel contentState, e0.v1_2 theme, AppHomeState colors, ReaderViewModel typography, boolean visible, ReaderViewModel2 shapes, ij.c_2 content, int flags) {
        branch = 0;
        this.contentState = contentState;
        this.theme = theme;
        this.colors = colors;
        this.typography = typography;
        this.visible = visible;
        this.shapes = shapes;
        this.content = content;
        this.flags = flags;
    }

    public SwitchingComposableLambda(k3.a_2 contentState, ij.a_2 theme, j2.h_2 colors, j2.h_2 typography, a2.p_2 shapes, boolean visible, h1.k content, int flags) {
        branch = 1;
        this.contentState = contentState;
        this.theme = theme;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.visible = visible;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (branch) {
            case 0:
                k1.k composer = (k1.k) obj;
                ((Integer) obj2).intValue();
                RemoteLibraryScreenKt.RemoteLibraryContent((RemoteLibraryViewModel) this.contentState, (e0.v1_2) this.theme, (AppHomeState) this.colors, (ReaderViewModel) this.typography, this.visible, (ReaderViewModel2) this.shapes, (ij.c_2) this.content, composer, k1.q.K(this.flags | 1));
                break;
            default:
                k1.k composer2 = (k1.k) obj;
                ((Integer) obj2).getClass();
                h1.m_2.c((k3.a_2) this.contentState, (ij.a_2) this.theme, (j2.h_2) this.colors, (j2.h_2) this.typography, (a2.p_2) this.shapes, this.visible, (h1.k) this.content, composer2, k1.q.K(this.flags | 1));
                break;
        }
        // Both branches break out of the switch to reach this single return.
        return ui.q.a;
    }
}
