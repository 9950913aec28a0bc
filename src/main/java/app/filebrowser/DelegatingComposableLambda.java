/*
 * Stores ten constructor values. Each invoke calls RemoteLibraryComposables.FileBrowserContent
 * with the first nine values, the first invoke argument as composer, and k1.q.K(flags | 1) last.
 */
package app.filebrowser;

import app.backdrop.BackdropState;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

public final class DelegatingComposableLambda implements ij.e_2 {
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
     * Caller-supplied bits. invoke sets bit 0 before passing them on, so 4 becomes 5 while 5 stays
     * 5.
     */
    public final int flags;

    public DelegatingComposableLambda(RemoteLibraryViewModel viewModel, ReaderViewModel pagerState, AppHomeState colors, BackdropState actions, boolean enabled, ij.c_2 onClick, ij.c_2 onLongClick, boolean selected, ij.a_2 shape, int flags) {
        this.viewModel = viewModel;
        this.pagerState = pagerState;
        this.colors = colors;
        this.actions = actions;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing the second argument throws NullPointerException on null, and the cast throws
        // ClassCastException for non-Integers; the resulting int is discarded.
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).intValue();
        RemoteLibraryComposables.FileBrowserContent(this.viewModel, this.pagerState, this.colors, this.actions, this.enabled, this.onClick, this.onLongClick, this.selected, this.shape, composer, k1.q.K(this.flags | 1));
        return ui.q.a;
    }
}
