/*
 * Captures nine arguments for RemoteLibraryComposables.RemoteLibraryScreen when it is built. It
 * repeats that call each time invoke runs, passing the first invoke argument as the composer and
 * k1.q.K(73) as the last argument.
 */
package app.filebrowser;

import app.backdrop.BackdropState;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

public final class ContentLambda3 implements ij.e_2 {
    public final RemoteLibraryViewModel viewModel;
    public final ReaderViewModel pagerState;
    public final AppHomeState colors;
    public final BackdropState actions;
    public final boolean enabled;
    public final ij.c_2 onClick;
    public final ij.c_2 onLongClick;
    public final boolean selected;
    public final ij.a_2 shape;

    /**
     * Every field is final and assigned once here, so each invoke passes the same nine references.
     */
    public ContentLambda3(RemoteLibraryViewModel viewModel, ReaderViewModel pagerState, AppHomeState colors, BackdropState actions, boolean enabled, ij.c_2 onClick, ij.c_2 onLongClick, boolean selected, ij.a_2 shape, int flags) {
        this.viewModel = viewModel;
        this.pagerState = pagerState;
        this.colors = colors;
        this.actions = actions;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer. The cast below throws ClassCastException for
        // other types and getClass throws NullPointerException on null, but its value is never
        // read.
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).getClass();
        RemoteLibraryComposables.RemoteLibraryScreen(this.viewModel, this.pagerState, this.colors, this.actions, this.enabled, this.onClick, this.onLongClick, this.selected, this.shape, composer, k1.q.K(73));
        return ui.q.a;
    }
}
